/*
 * Starts the app full screen and loads the stored ad provider settings into the static table in
 * AdProvider. It then runs a background task that launches AbcSound and tries to fetch a small ad
 * configuration from two addresses in turn. When the task ends, whatever the table holds is
 * written back to the same preferences, so parsed values are what the next launch loads. Once
 * AbcSound.isMainFinished is set, onResume shows an interstitial chosen by the stored exit ad
 * setting and closes this activity.
 */
package bradezo.abc.sounds;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.appbrain.AppBrain;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import bradezo.library.AdProvider;

public class Open extends Activity {
	
	/**
	 * Shared screen height in pixels, lowered by 20 on a Kindle Fire. Example: 600 becomes 580.
	 */
	public static int heightPixels;
	public static String AdHubId = "YOUR_ADHUB_ID";
	public static String AdMobBannerId = "YOUR_ADMOB_BANNER_ID";
	public static String MMediaBannerId = "YOUR_MMEDIA_BANNER_ID";
	public static String AppNexusBannerId = "YOUR_APPNEXUS_BANNER_ID";    
    
    DisplayMetrics dm1;
    
    /**
     * Static so the task's onPostExecute can write through the editor that onCreate opened.
     */
    static SharedPreferences settings;
    static SharedPreferences.Editor editor;

    public static final String PREFS_NAME = "AbcSoundPrefsFile";
	AdConfigTask adConfigTask;

    static boolean isTablet;
    
    Configuration PortraitConfig;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(PortraitConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
		
			// Init AppBrain SDK
			AppBrain.init(this);
		
			// requestWindowFeature must be called before any content view is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			PortraitConfig = getResources().getConfiguration();
			
	         Runtime.getRuntime().gc();
	         settings = this.getSharedPreferences(PREFS_NAME, 0);
			 editor = settings.edit();
			 Open.isTablet = this.getResources().getBoolean(R.bool.isTablet);
		
			 dm1 = new DisplayMetrics();
			 getWindowManager().getDefaultDisplay().getMetrics(dm1);
			 Open.heightPixels = dm1.heightPixels;
			 if ( "Kindle Fire".equals(Build.MODEL) ){
	        	 Open.heightPixels = dm1.heightPixels - 20;
	         }
		
			 // Every slot falls back to a default when nothing is saved. The second small and
			 // second big slots default to 100, the rest to 0, and the exit ad to
			 // APP_BRAIN_ALWAYS.
			 AdProvider.AdProviderPerc[0][0] = settings.getInt("ProviderSmall1", 0);
			 AdProvider.AdProviderPerc[0][1] = settings.getInt("ProviderSmall2", 100);
			 AdProvider.AdProviderPerc[0][2] = settings.getInt("ProviderSmall3", 0);
			 AdProvider.AdProviderPerc[0][3] = settings.getInt("ProviderSmall4", 0);

			 AdProvider.AdProviderPerc[1][0] = settings.getInt("ProviderBig1", 0);
			 AdProvider.AdProviderPerc[1][1] = settings.getInt("ProviderBig2", 100);
			 AdProvider.AdProviderPerc[1][2] = settings.getInt("ProviderBig3", 0);
			 AdProvider.AdProviderPerc[1][3] = settings.getInt("ProviderBig4", 0);

			 AdProvider.AdProviderPerc[2][0] = settings.getInt("ExitAd1", AdProvider.APP_BRAIN_ALWAYS);

		 	// The table is loaded before the task starts because startGame runs first inside the
		 	// task.
		 	adConfigTask = new AdConfigTask();
		    adConfigTask.execute("");	        
		    

		}
		catch(Exception e){
			  
	         // Any failure during setup closes this activity without starting the game.
	         Runtime.getRuntime().gc();
	         this.finish();
		}
	}

	@Override
    public void onResume(){
        super.onResume();
        
        if (AbcSound.isMainFinished){
        
		  // MOBILE_CORE falls through to the unconditional interstitial. Any other value shows
		  // nothing and only finishes.
		  switch(AdProvider.AdProviderPerc[2][0]){
		  	case AdProvider.APP_BRAIN:
		  		AppBrain.getAds().maybeShowInterstitial(this);
		  		this.finish();
		  		break;
		  	case AdProvider.MOBILE_CORE:
		  	case AdProvider.APP_BRAIN_ALWAYS:
		  		AppBrain.getAds().showInterstitial(this);
		  		this.finish();
		  		break;
		  }
		  this.finish();
        }
	}
	
    class AdConfigTask extends AsyncTask <String, Integer, Integer >{

    	byte[] data;
    	
    	/**
    	 * Returns the number of bytes read into data. It returns 0 when the connection fails, the
    	 * reported length is unknown or zero, or the length is 100 or more.
    	 */
    	long loadDataFromUrl(String urlStr){
    		int count;
    		long Total = 0, FileSize;
    		InputStream is = null;
    		try{
		    	URL myFileUrl = new URL(urlStr);
		    	URLConnection conn = myFileUrl.openConnection();
		    	conn.connect();
		    	FileSize = conn.getContentLength();
		    	// only small config files (unknown or empty length is skipped)
		    	if (FileSize <= 0 || FileSize >= 100){
		    		return 0;
		    	}
		    	is = new BufferedInputStream(myFileUrl.openStream());
		     
		     	data = new byte[(int)FileSize];
		     	// Reads until the stream ends or the buffer is full. Once full, the requested
		     	// length is 0, read returns 0, and the loop stops. Example: a length of 64 yields
		     	// at most 64.
		     	while ((count = is.read(data, (int)Total, data.length - (int)Total)) > 0){
		     		Total += count;
		     		}
		
		     	is.close();
		     	return Total;
    			}
    		catch(Exception e){
    			// Closes any opened stream quietly and falls through to return 0.
    			try{ if (is != null) is.close(); } catch(Exception e2){ }
    		}
    		
			return 0;
    		
    	}
    	
    	@Override
        protected Integer doInBackground(String... params) {

    		// The game starts with the stored table, and any download updates AdProvider only
    		// afterwards.
    		Open.this.startGame();

    		long FileS;
    		
	       	FileS = loadDataFromUrl("http://adconfig.example/AdConfig/Sounds.dat2");
	       	
		    // The second address is tried only when the first yields no bytes. If both fail,
		    // nothing is parsed, but onPostExecute still saves the current table.
		    if (FileS == 0){ //second try
		       	FileS = loadDataFromUrl("https://mirror.example/adconfig/Sounds.dat2");
				if (FileS == 0){
					return 1;
				}
		    }

		    // FileS is the count actually read, which can be below data's length if the stream
		    // ended early.
		    AdProvider.ParseExtendedProvider(FileS, data);
	       	
	        return 1;
    	}
    		
        protected void onProgressUpdate(Integer...progress) {

         }
     
    	
        protected void onPostExecute(Integer result) {  
        	
        	// Writes every slot back under the keys onCreate reads, whether or not a download
        	// succeeded.
        	Open.editor.putInt("ProviderSmall1", AdProvider.AdProviderPerc[0][0]);
        	Open.editor.putInt("ProviderSmall2", AdProvider.AdProviderPerc[0][1]);
        	Open.editor.putInt("ProviderSmall3", AdProvider.AdProviderPerc[0][2]);
        	Open.editor.putInt("ProviderSmall4", AdProvider.AdProviderPerc[0][3]);

        	Open.editor.putInt("ProviderBig1", AdProvider.AdProviderPerc[1][0]);
        	Open.editor.putInt("ProviderBig2", AdProvider.AdProviderPerc[1][1]);
        	Open.editor.putInt("ProviderBig3", AdProvider.AdProviderPerc[1][2]);
        	Open.editor.putInt("ProviderBig4", AdProvider.AdProviderPerc[1][3]);

        	Open.editor.putInt("ExitAd1", AdProvider.AdProviderPerc[2][0]);

        	Open.editor.commit();

        	Log.d("AD_SAVE", "Ad setting changed!");
        }
    }
    
  	private void startGame() {
    	AdProvider.SetActiveAdBannerProvider();
    	
    	Intent intent = new Intent(this, AbcSound.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
    }
}
