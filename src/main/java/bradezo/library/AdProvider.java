/*
 * Keeps the chosen banner and interstitial ad networks and a table of percentage weights, all as
 * shared static state. The parse methods overwrite that table from ASCII digit text, and the two
 * Set methods then pick a network at random from row 0 (banner) or row 1 (interstitial). Parsing
 * must therefore run before selection for new weights to count. canFit checks whether a width in
 * dp fits across the screen.
 */
package bradezo.library;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import java.util.Random;

public class AdProvider {
	 public enum AD_BANNER_PROVIDER {ADHUB, ADMOB, APPNEXUS, MMEDIA, SIZE};
	 public enum AD_INTERSTITIAL_PROVIDER {ADHUB, ADMOB, CHARBOOST, MMEDIA, SIZE};
	 public static AD_INTERSTITIAL_PROVIDER AdInterstitialProv;
	 public static AD_BANNER_PROVIDER AdBannerProv;
	 public static final int IAB_LEADERBOARD_WIDTH = 728;
	 public static final int IAB_LEADERBOARD_HEIGHT = 90;
	 public static final int BANNER_AD_HEIGHT = 50;
	 public static final int BANNER_AD_WIDTH = 320;
	 public static final int MED_BANNER_HEIGHT = 60;
	 public static final int MED_BANNER_WIDTH = 480;
	 public static final int APP_BRAIN = 1;
	 public static final int START_APP = 2;
	 public static final int MOBILE_CORE = 3;
	 public static final int APP_BRAIN_ALWAYS = 4;
	 /**
	  * Weights follow enum order and act as cumulative thresholds out of 100, so row 0 {0, 0, 100,
	  * 0} always gives APPNEXUS and row 1 {100, 0, 0, 0} always gives ADHUB.
	  */
	 public static int[][] AdProviderPerc = new int[][]{{0, 0, 100, 0},{100, 0, 0, 0},{1, 0, 0, 0}};


	 public static boolean canFit(int width, Resources r) {
		 // This converts dp to pixels using screen density: 320 dp at density 2.0 is 640 px, which
		 // fits only when widthPixels is at least 640.
		 int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	                width, r.getDisplayMetrics());
		 DisplayMetrics dm = r.getDisplayMetrics();
	     if (dm.widthPixels >= pixel) {
	               return true;
	     }
	     return false;
	 }	
	 
	 static boolean isNumber(byte b) 
	 {
		 // These are the ASCII codes of '0' through '9'.
		 return (b >= 48) && (b <= 57);
	 }	

	 public static void ParseProvider(long DataSize, byte[] Data)
	 {	
	 		// j/k are row/column in AdProviderPerc, Count is the number of values read
	 		int Value = 0, i = 0, j = 0, k = 0, Count = 0;
	 		
	 		// Input of 100 bytes or more is ignored, and the table stays unchanged.
	 		if(DataSize < 100) {
	 			while(Count < AdProviderPerc.length) {
	 				// A non-digit ends the current number, which is stored before moving to the
	 				// next column, and the next row after column 3. The separator run is then
	 				// skipped. For "10,20" the comma stores 10 in [0][0].
	 				if(!isNumber(Data[i])) {		 				
	 					AdProviderPerc[j][k] = Value;
	 					++k;
	 					if(k >= AdProviderPerc[j].length) {
	 						k = 0;
	 						++j;
	 					}
	 					Value = 0;
	 					while(!isNumber(Data[i])) {
	 						++i;
	 						if(i >= DataSize)
	 							return;
	 					}
	 					++Count;
	 				}
	 				else {
	 					Value *= 10;
	 					Value += (Data[i] - 48);
	 					++i;
	 					// Input that ends in a digit stores its last number here, since no
	 					// separator follows it.
	 					if(i >= DataSize) {
	 						AdProviderPerc[j][k] = Value;
	 						return;
	 					}
	 				}	
	 			}
	 		}
	 }
	 
	 public static void ParseExtendedProvider(long DataSize, byte[] Data)
	 {	
		 try {
		 		// j/k are row/column in AdProviderPerc, Count is the number of values read
		 		int Value = 0, i = 0, j = 0, k = 0, Count = 0;
		 		
		 		if(DataSize < 100) {
		 			// Up to twelve values are read, enough for all three rows. An
		 			// ArrayIndexOutOfBoundsException is logged, and values already stored are
		 			// kept.
		 			while(Count < AdProviderPerc[0].length * 3) {
		 				if(!isNumber(Data[i])) {		 				
		 					AdProviderPerc[j][k] = Value;
		 					++k;
		 					if(k >= AdProviderPerc[j].length) {
		 						k = 0;
		 						++j;
		 					}
		 					Value = 0;
		 					while(!isNumber(Data[i])) {
		 						++i;
		 						if(i >= DataSize)
		 							return;
		 					}
		 					++Count;
		 				}
		 				else {
		 					Value *= 10;
		 					Value += (Data[i] - 48);
		 					++i;
		 					if(i >= DataSize) {
		 						AdProviderPerc[j][k] = Value;
		 						return;
		 					}
		 				}	
		 			}
		 		}
		 }
		 catch (ArrayIndexOutOfBoundsException error) {
		    	  Log.d("AdProvider ERROR", "ArrayIndexOutOfBoundsException");
		 }
	 }
	 
	 public static void SetActiveAdInterstitialProvider()
	 {
		try{
			 // nextInt(100) gives 0..99. With row 1 {30, 20, 50, 0}, 0-29 picks ADHUB, 30-49 ADMOB
			 // and 50-99 CHARBOOST.
			 int Val = new Random().nextInt(100);
			 if(Val < AdProviderPerc[1][0])
				 AdInterstitialProv = AD_INTERSTITIAL_PROVIDER.ADHUB;
			 else if(Val < AdProviderPerc[1][0] + AdProviderPerc[1][1])
				 AdInterstitialProv = AD_INTERSTITIAL_PROVIDER.ADMOB;
			 else if(Val < AdProviderPerc[1][0] + AdProviderPerc[1][1] + AdProviderPerc[1][2])
				 AdInterstitialProv = AD_INTERSTITIAL_PROVIDER.CHARBOOST;
			 else 
				 AdInterstitialProv = AD_INTERSTITIAL_PROVIDER.MMEDIA;
		}
		catch (Exception e) {
			 // Any exception, such as a short row, falls back to ADMOB.
			 AdInterstitialProv = AD_INTERSTITIAL_PROVIDER.ADMOB;
		}
	  }
	 
	 public static void SetActiveAdBannerProvider()
	 {
		try {
			int Val = new Random().nextInt(100);
		 if(Val < AdProviderPerc[0][0])
			 AdBannerProv = AD_BANNER_PROVIDER.ADHUB;
		 else if(Val < AdProviderPerc[0][0] + AdProviderPerc[0][1])
			 AdBannerProv = AD_BANNER_PROVIDER.ADMOB;
		 else if(Val < AdProviderPerc[0][0] + AdProviderPerc[0][1] + AdProviderPerc[0][2])
			 AdBannerProv = AD_BANNER_PROVIDER.APPNEXUS;
		 else 
			 AdBannerProv = AD_BANNER_PROVIDER.MMEDIA;
		}
		catch (Exception e) {
			 AdBannerProv = AD_BANNER_PROVIDER.ADMOB;
		}
	  }
}
