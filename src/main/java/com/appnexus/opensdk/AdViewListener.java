/*
 * Callbacks an ad view uses to report load results, clicks, expand or collapse changes, and app
 * events.
 */
package com.appnexus.opensdk;

/*package*/ 
interface AdViewListener{
	
	public void onAdFailed(ResultCode reason);
	public void onAdLoaded(Displayable ad);
	public void onAdClicked();
	public void onAdExpanded();
	public void onAdCollapsed();
	public void onAppEvent(String name, String data);
	
}
