package bradezo.abc.sounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import adconfig.AdConfigServer;
import bradezo.library.AdProvider;

/**
 * The start of ABC Sounds under Robolectric, its host here: does the device's part, starts the ad config
 * server stand-in, launches Open as the launcher does, goes on to the screen Open asks for and prints what
 * it shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/** The last sound the app made a player for. */
	public static MediaPlayer sound;

	/** The device's part: the media player reads each sound (the placeholders last a second). */
	public static void device() {
		sound = null;
		// ShadowMediaPlayer needs media info for each data source. Here every sound lasts 1000 ms
		// and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Records each new player so tests can tell a fresh player from a reused one.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = player);
	}

	/** Starts the activity that an intent names, as the system does. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
		// The intent must name a component; an implicit intent gives a null component and a
		// NullPointerException.
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
	}

	/** Launches the app from its launcher entry and lets Open's background task finish. */
	static ActivityController<Open> launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityController<Open> open = start(launcher);
		// Blocks until Open's background task ends. Idling the main looper then runs what it
		// posted, so Open has asked for the next screen before letterScreen reads it.
		open.get().adConfigTask.get();
		shadowOf(Looper.getMainLooper()).idle();
		return open;
	}

	/** Starts the letter screen that Open asked for. */
	static ActivityController<AbcSound> letterScreen(Open open) throws ClassNotFoundException {
		// getNextStartedActivity takes the intent off the list, so a second call for the same Open
		// gets null.
		return start(shadowOf(open).getNextStartedActivity());
	}

	/** The ad view in the banner's container, whichever provider's layout is shown. */
	static View adView(Activity activity) {
		// The first container found in this order wins. The result is null when none is in the
		// layout.
		for (int id : new int[] {R.id.ad, R.id.ad_layout, R.id.adBannerRelativeLayout}) {
			ViewGroup container = activity.findViewById(id);
			if (container != null)
				return container.getChildAt(0);
		}
		return null;
	}

	static String name(int resId) {
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(resId);
	}

	/** The name of the sound that plays now, or none. */
	public static String playing() {
		// Gives "none" when no player was made or the last one is not playing.
		return sound != null && sound.isPlaying() ? name(shadowOf(sound).getSourceResId()) : "none";
	}

	/** What was logged under a tag, in order. */
	public static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void start() throws Exception {
		device();
		// The path is relative to the working directory, so run from the project root. The finally
		// block frees the port even when the run fails.
		HttpServer server = AdConfigServer.start(new File("stubs/adconfig/files"));
		try {
			AbcSound screen = letterScreen(launch().get()).get();
			View ad = adView(screen);
			System.out.println("Screen: " + screen.getClass().getName());
			System.out.println("Banner: " + AdProvider.AdBannerProv + ", " + ad.getClass().getName()
					+ " in a container " + screen.adparams.height + " px high");
			System.out.println("Letter picture: " + name(AbcSound.Imgid[AbcSound.Language][AbcSound.CurPos]));
			System.out.println("Sound playing: " + playing());
			System.out.println("Ad mix saved in " + Open.PREFS_NAME + ": "
					+ new TreeMap<>(screen.getSharedPreferences(Open.PREFS_NAME, 0).getAll()));

			View decor = screen.getWindow().getDecorView();
			// Bitmap.createBitmap throws on a zero width or height, so the decor must have been
			// laid out.
			Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(shot));
			new File("target").mkdirs();
			try (FileOutputStream out = new FileOutputStream("target/abc-sound.png")) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Picture of the screen: target/abc-sound.png");
		}
		finally {
			server.stop(0);
		}
	}
}
