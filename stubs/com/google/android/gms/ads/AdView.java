// Stand-in for the Google Mobile Ads (AdMob) banner view, which can't be had here:
// a plain View that fetches nothing; it logs its lifecycle calls under the tag "AdView".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
		Log.i("AdView", "pause()");
	}

	public void resume() {
		Log.i("AdView", "resume()");
	}

	public void destroy() {
		Log.i("AdView", "destroy()");
	}
}
