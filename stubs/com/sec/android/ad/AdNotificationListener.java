// Stand-in for Samsung AdHub's listener interface, as the app implements it.
package com.sec.android.ad;

public interface AdNotificationListener {

	void onAdFailed(AdHubView adHubView, Exception exception);

	void onAdReceived(AdHubView adHubView);
}
