/*
 * Forwards warning-level messages to Android's logcat through one static wrapper method.
 */
package bradezo.library;

import android.util.Log;

public class LogSystem {

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}
}
