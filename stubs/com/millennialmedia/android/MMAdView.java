// Stand-in for the Millennial Media SDK's banner view, which can't be had here: a plain View that fetches nothing.
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

public class MMAdView extends View {

	public MMAdView(Context context) {
		super(context);
	}

	public void setApid(String apid) {
	}

	public void setWidth(int width) {
	}

	public void setHeight(int height) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void getAd() {
	}
}
