/*
 * Base activity that logs each lifecycle step under a tag set by its subclass. onCreate calls
 * setAttr, sets the layout and then calls initInterface, so subclasses must fill tag and view in
 * setAttr. mPaused tracks the pause and resume state.
 */
package bradezo.library;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.Map;

public abstract class SceletonActivity extends Activity{	
	protected String tag;
	protected int view;
	protected boolean mPaused;
	
	protected abstract void setAttr();
	protected abstract void initInterface();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, since view is still 0 until setAttr assigns it.
		setAttr();
		LogSystem.w(tag, "onCreate()");
		setContentView(view);
		trackSupportedApp(tag, null);
		initInterface();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		LogSystem.w(tag, "onPause()");
		mPaused = true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		LogSystem.w(tag, "onResume()");
		mPaused = false;
	}
	
	@Override
	protected void onDestroy() {
	super.onDestroy();
		LogSystem.w(tag, "onDestroy()");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LogSystem.w(tag, "onStart()");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		LogSystem.w(tag, "onStop()");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			return super.onKeyDown(keyCode, event);
	}
	
	public void trackSupportedApp(String TAG, Map<String, String> params) {
		// This only writes a log line; params is not read.
		LogSystem.w(tag, "trackSupportedApp(" + TAG + ")");
	}
}
