// Stand-in for Samsung AdHub's banner view, which can't be had here: a plain View, inflated from
// the app's layout, that fetches nothing.
package com.sec.android.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sec.android.ad.info.AdSize;

public class AdHubView extends View {

	public AdHubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Context context, String inventoryId, AdSize adSize) {
	}

	public void startAd() {
	}

	public void setListener(AdNotificationListener listener) {
	}
}
