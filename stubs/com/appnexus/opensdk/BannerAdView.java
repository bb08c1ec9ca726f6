// Stand-in for the AppNexus SDK's banner view, which can't be had here: a plain View that fetches nothing.
package com.appnexus.opensdk;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {

	public BannerAdView(Context context) {
		super(context);
	}

	public void setPlacementID(String placementID) {
	}

	public void setShouldServePSAs(boolean shouldServePSAs) {
	}

	public void setOpensNativeBrowser(boolean opensNativeBrowser) {
	}

	public void setAdSize(int width, int height) {
	}

	public void loadAd() {
	}
}
