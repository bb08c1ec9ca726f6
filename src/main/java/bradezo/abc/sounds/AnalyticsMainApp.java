/*
 * Opens one preferences file when the application starts and shares it, with a single editor,
 * through static fields that stay null until then.
 */
package bradezo.abc.sounds;

import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

public class AnalyticsMainApp extends MultiDexApplication {

    public static SharedPreferences.Editor preferencesEditor;

    public static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = getSharedPreferences("AbcSoundPrefsFile", 0);
        preferencesEditor = preferences.edit();
    }
}
