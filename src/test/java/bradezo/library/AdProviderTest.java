/*
 * Tests how AdProvider turns a percentage table into the chosen banner and interstitial providers,
 * and how its two parsers fill that table from raw bytes. AdProviderPerc has three rows of four
 * values. Row 0 holds the banner shares and row 1 the interstitial shares, with columns ordered
 * AdHub, AdMob, the third provider, then Millennial Media. The table is static, so resetMix
 * restores one fixed mix before and after each test.
 */
package bradezo.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bradezo.library.AdProvider.AD_BANNER_PROVIDER;
import bradezo.library.AdProvider.AD_INTERSTITIAL_PROVIDER;

@RunWith(RobolectricTestRunner.class)
public class AdProviderTest {

	@Before
	@After
	public void resetMix() {
		AdProvider.AdProviderPerc = new int[][] {{0, 0, 100, 0}, {100, 0, 0, 0}, {1, 0, 0, 0}};
	}

	static void parseExtended(String data) {
		// Passes the byte count with the bytes, as the parser reads only that many.
		AdProvider.ParseExtendedProvider(data.length(), data.getBytes());
	}

	@Test
	public void parsedMixPicksTheProvidersAndBannerWidthsFitTheScreen() {
		// Lines give the banner row, the interstitial row and the third row; 100 in the last
		// banner column picks MMEDIA, and 100 in the third interstitial column picks CHARBOOST.
		parseExtended("0,0,0,100\n0,0,100,0\n3,0,0,0\n");
		AdProvider.SetActiveAdBannerProvider();
		AdProvider.SetActiveAdInterstitialProvider();
		assertEquals(AD_BANNER_PROVIDER.MMEDIA, AdProvider.AdBannerProv);
		assertEquals(AD_INTERSTITIAL_PROVIDER.CHARBOOST, AdProvider.AdInterstitialProv);
		assertEquals(3, AdProvider.AdProviderPerc[2][0]);

		Resources resources = RuntimeEnvironment.getApplication().getResources();
		// On the default test screen a 320-wide banner fits and a 480-wide one does not.
		assertTrue(AdProvider.canFit(320, resources));
		assertFalse(AdProvider.canFit(480, resources));
	}

	@Test
	public void providersFollowThePercentagesAndFallBackToAdMob() {
		// 100 in column i selects provider i; an empty row has no shares, and both choices fall
		// back to AdMob.
		int[][] shares = {{100, 0, 0, 0}, {0, 100, 0, 0}, {0, 0, 100, 0}, {0, 0, 0, 100}, {}};
		AD_BANNER_PROVIDER[] banners = {AD_BANNER_PROVIDER.ADHUB, AD_BANNER_PROVIDER.ADMOB,
				AD_BANNER_PROVIDER.APPNEXUS, AD_BANNER_PROVIDER.MMEDIA, AD_BANNER_PROVIDER.ADMOB};
		AD_INTERSTITIAL_PROVIDER[] interstitials = {AD_INTERSTITIAL_PROVIDER.ADHUB, AD_INTERSTITIAL_PROVIDER.ADMOB,
				AD_INTERSTITIAL_PROVIDER.CHARBOOST, AD_INTERSTITIAL_PROVIDER.MMEDIA, AD_INTERSTITIAL_PROVIDER.ADMOB};
		for (int i = 0; i < shares.length; i++) {
			AdProvider.AdProviderPerc[0] = shares[i];
			AdProvider.AdProviderPerc[1] = shares[i];
			AdProvider.SetActiveAdBannerProvider();
			AdProvider.SetActiveAdInterstitialProvider();
			assertEquals(banners[i], AdProvider.AdBannerProv);
			assertEquals(interstitials[i], AdProvider.AdInterstitialProv);
		}
	}

	@Test
	public void parseProviderReadsUpToThreeValuesIntoTheBannerRow() {
		// Any non-digit separates numbers; only the first three go into the banner row, so the 6
		// is not stored.
		AdProvider.ParseProvider(11, "7;; 8x9,6\n".getBytes());
		assertArrayEquals(new int[] {7, 8, 9, 0}, AdProvider.AdProviderPerc[0]);
		AdProvider.ParseProvider(2, "55".getBytes());
		// One number replaces only the first value; the rest keep 8 and 9.
		assertArrayEquals(new int[] {55, 8, 9, 0}, AdProvider.AdProviderPerc[0]);
		AdProvider.ParseProvider(100, new byte[100]);
		// All-zero bytes hold no number and leave the row as it was.
		assertArrayEquals(new int[] {55, 8, 9, 0}, AdProvider.AdProviderPerc[0]);
	}

	@Test
	public void parseExtendedProviderReadsTwelveValuesAndCatchesBadData() {
		parseExtended("1,2,3,4 5,6,7,8 9,10,11,12,13");
		// Thirteen numbers fill the three rows in order; the thirteenth is dropped.
		assertArrayEquals(new int[][] {{1, 2, 3, 4}, {5, 6, 7, 8}, {9, 10, 11, 12}}, AdProvider.AdProviderPerc);
		parseExtended("20;;30");
		assertArrayEquals(new int[] {20, 30, 3, 4}, AdProvider.AdProviderPerc[0]);
		AdProvider.ParseExtendedProvider(10, "40,".getBytes());
		// A length past the end of the bytes does not throw; the 40 read before it is kept.
		assertArrayEquals(new int[] {40, 30, 3, 4}, AdProvider.AdProviderPerc[0]);
		AdProvider.ParseExtendedProvider(100, new byte[100]);
		assertArrayEquals(new int[] {40, 30, 3, 4}, AdProvider.AdProviderPerc[0]);
	}
}
