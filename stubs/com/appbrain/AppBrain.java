// Stand-in for the AppBrain SDK, which can't be had here: it shows no interstitial and
// logs each interstitial call under the tag "AppBrain".
package com.appbrain;

import android.content.Context;
import android.util.Log;

public final class AppBrain {

	public static final class Ads {

		public void maybeShowInterstitial(Context context) {
			Log.i("AppBrain", "maybeShowInterstitial()");
		}

		public void showInterstitial(Context context) {
			Log.i("AppBrain", "showInterstitial()");
		}
	}

	private static final Ads ads = new Ads();

	public static void init(Context context) {
	}

	public static Ads getAds() {
		return ads;
	}
}
