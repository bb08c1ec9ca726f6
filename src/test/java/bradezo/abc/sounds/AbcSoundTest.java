/*
 * Robolectric tests that run the letter screen the way a user reaches it: Start.device hooks the
 * media player, Start.launch runs the launcher activity and its background task, and the activity
 * it then asks for is built. Tests drive the screen with touch events and dialog clicks, then
 * check three things: the last draw call on a shadow canvas, the resource name of the playing
 * sound, and static fields such as AbcSound.CurPos and Language. That static state is shared
 * between tests, so setUp resets it and Start.device must run before any screen is built.
 */
package bradezo.abc.sounds;

import static bradezo.abc.sounds.Start.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.appnexus.opensdk.BannerAdView;
import com.google.android.gms.ads.AdView;
import com.millennialmedia.android.MMAdView;
import com.sec.android.ad.AdHubView;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import bradezo.library.AdProvider;
import bradezo.library.AdProvider.AD_BANNER_PROVIDER;

@RunWith(RobolectricTestRunner.class)
public class AbcSoundTest {

	@Before
	public void setUp() {
		// Clears Start.sound and records each new player in it, so playing() only sees players
		// made in this test.
		Start.device();
		AbcSound.isMainFinished = false;
		// Language 0 is English, which every expected file name below assumes.
		AbcSound.Language = 0;
	}

	static ActivityController<AbcSound> letterScreen() throws Exception {
		// Goes launcher, then Open, then the AbcSound activity Open started; the controller is
		// returned so tests can drive pause, stop and destroy.
		return Start.letterScreen(Start.launch().get());
	}

	static SharedPreferences preferences() {
		// Same file and mode the screen uses for its settings; the language test reads the saved
		// key "Language" from it.
		return RuntimeEnvironment.getApplication().getSharedPreferences(AbcSound.PREFS_NAME, 0);
	}

	static void touch(Activity screen, int action, float x) {
		// A single-pointer event at time 0 with y fixed at 200, so only x matters; dispatching
		// through the activity sends it down the screen's own touch handling.
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 200, 0));
	}

	static void swipe(Activity screen, float from, float to) {
		// Down, one move, up: from 200 to 150 is a 50 px drag to the left.
		touch(screen, MotionEvent.ACTION_DOWN, from);
		touch(screen, MotionEvent.ACTION_MOVE, to);
		touch(screen, MotionEvent.ACTION_UP, to);
	}

	/** What the letter view draws. */
	static String picture(AbcSound screen) {
		// 320 x 470 gives the letter picture room to be drawn scaled to 320 x 420, as the expected
		// descriptions say.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		screen.letterView.draw(canvas);
		String drawn = shadowOf(canvas).getDescription();
		// The shadow description has one line per draw call; the text after the last newline is
		// the final call, e.g. the scaled letter bitmap.
		return drawn.substring(drawn.lastIndexOf('\n') + 1);
	}

	static void chooseLanguage(Activity screen, int which) {
		screen.findViewById(R.id.lang).performClick();
		// Clicking the language button opens a list dialog; `which` is the item index in
		// R.array.language.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
	}

	@Test
	public void opensOnTheFirstLetterWithItsPictureAndSound() throws Exception {
		AbcSound screen = letterScreen().get();
		assertEquals("Bitmap for resource:bradezo.abc.sounds:raw/a_en scaled to 320 x 420 with filter true", picture(screen));
		assertEquals("as_english", playing());
	}

	@Test
	public void swipeLeftGoesToTheNextLetterAndRightToThePrevious() throws Exception {
		AbcSound screen = letterScreen().get();
		swipe(screen, 200, 150);
		assertEquals(1, AbcSound.CurPos);
		assertEquals("Bitmap for resource:bradezo.abc.sounds:raw/b_en scaled to 320 x 420 with filter true", picture(screen));
		assertEquals("bs_english", playing());
		swipe(screen, 150, 200);
		assertEquals(0, AbcSound.CurPos);
	}

	@Test
	public void swipeMovesOneStepPerTouchPastTwentyPixelsAndWrapsAtBothEnds() throws Exception {
		AbcSound screen = letterScreen().get();
		touch(screen, MotionEvent.ACTION_DOWN, 200);
		// A 20 px drag is not yet past the threshold, so the letter stays at 0.
		touch(screen, MotionEvent.ACTION_MOVE, 180);
		assertEquals(0, AbcSound.CurPos);
		touch(screen, MotionEvent.ACTION_MOVE, 150);
		// Moving further in the same touch, to 50 and then 100 px, still gives only one step.
		touch(screen, MotionEvent.ACTION_MOVE, 100);
		assertEquals(1, AbcSound.CurPos);
		touch(screen, MotionEvent.ACTION_UP, 100);
		swipe(screen, 100, 150);
		swipe(screen, 100, 150);
		// Two right swipes from 1 go 1 to 0, then wrap to 25, the last of the 26 letters ("z").
		assertEquals(25, AbcSound.CurPos);
		assertEquals("zs_english", playing());
		swipe(screen, 200, 150);
		// A left swipe from the last letter wraps back to 0.
		assertEquals(0, AbcSound.CurPos);
	}

	@Test
	public void tapPlaysTheLetterAgain() throws Exception {
		AbcSound screen = letterScreen().get();
		MediaPlayer first = Start.sound;
		touch(screen, MotionEvent.ACTION_DOWN, 100);
		// A touch with no move is a tap: a new player is made for the same letter.
		touch(screen, MotionEvent.ACTION_UP, 100);
		assertNotSame(first, Start.sound);
		assertEquals("as_english", playing());
	}

	@Test
	public void languageChoiceIsSavedAndRestartsAtItsFirstLetter() throws Exception {
		AbcSound screen = letterScreen().get();
		swipe(screen, 200, 150);
		screen.findViewById(R.id.lang).performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Russian", dialog.getItems()[5]);
		// Picking item 5 after moving to letter 1 must reset the position to 0 and switch both the
		// sound and the picture to the Russian files.
		dialog.clickOnItem(5);
		assertEquals(0, AbcSound.CurPos);
		assertEquals("as_russian", playing());
		assertEquals("Bitmap for resource:bradezo.abc.sounds:raw/a_russian scaled to 320 x 420 with filter true", picture(screen));
		assertEquals(5, preferences().getInt("Language", 0));
	}

	@Test
	public void savedLanguageIsRestoredAtTheNextStart() throws Exception {
		ActivityController<AbcSound> screen = letterScreen();
		chooseLanguage(screen.get(), 9);
		screen.pause().stop().destroy();
		// Language is cleared so the only way the new screen can get German (item 9) is from the
		// saved preference.
		AbcSound.Language = 0;
		letterScreen();
		assertEquals("as_german", playing());
	}

	@Test
	public void everyLanguageHasASoundForEachPicture() {
		// Soundid is private, so it is read by reflection.
		Integer[][] sounds = ReflectionHelpers.getStaticField(AbcSound.class, "Soundid");
		int languages = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.language).length;
		assertEquals(languages, AbcSound.Imgid.length);
		assertEquals(languages, sounds.length);
		for (int i = 0; i < languages; i++)
			assertEquals("language " + i, AbcSound.Imgid[i].length, sounds[i].length);
	}

	@Test
	public void bannerIsTheAdMobViewInItsContainer() throws Exception {
		AbcSound screen = letterScreen().get();
		LinearLayout container = screen.findViewById(R.id.ad);
		assertEquals(AdView.class, container.getChildAt(0).getClass());
		// 50 px is the container height at the default test screen width.
		assertEquals(50, container.getHeight());
	}

	@Test
	public void eachProviderHasItsLayoutAndAdMobIsTheFallback() {
		// Each row: the provider, the id of the container its layout shows, and the view class
		// inside it; null falls back to AdMob in R.id.ad.
		Object[][] cases = {
				{AD_BANNER_PROVIDER.ADHUB, R.id.ad_layout, AdHubView.class},
				{AD_BANNER_PROVIDER.APPNEXUS, R.id.ad, BannerAdView.class},
				{AD_BANNER_PROVIDER.MMEDIA, R.id.adBannerRelativeLayout, MMAdView.class},
				{null, R.id.ad, AdView.class}};
		for (Object[] c : cases) {
			AdProvider.AdBannerProv = (AD_BANNER_PROVIDER) c[0];
			// The screen is built without the launch path, so the provider set just above is the
			// one it uses.
			AbcSound screen = Robolectric.buildActivity(AbcSound.class).setup().get();
			assertEquals(c[2], Start.adView(screen).getClass());
			assertEquals(screen.findViewById((Integer) c[1]), Start.adView(screen).getParent());
		}
	}

	@Test
	public void bannerSizeFollowsTheScreenWidth() {
		AdProvider.AdBannerProv = AD_BANNER_PROVIDER.MMEDIA;
		int[][] widthsAndHeights = {{320, 50}, {500, 60}, {800, 90}};
		for (int[] c : widthsAndHeights) {
			// The screen width in dp picks the banner height: 320 gives 50, 500 gives 60, 800
			// gives 90.
			RuntimeEnvironment.setQualifiers("w" + c[0] + "dp");
			AbcSound screen = Robolectric.buildActivity(AbcSound.class).setup().get();
			assertEquals(c[1], Start.adView(screen).getHeight());
		}
	}

	@Test
	public void pauseStopsTheSoundAndTheAdMobViewFollowsTheScreen() throws Exception {
		ActivityController<AbcSound> screen = letterScreen();
		screen.pause();
		assertEquals("none", playing());
		screen.resume().pause().stop().destroy();
		// Setup logs the first resume; stop logs nothing, and destroy follows the second pause.
		assertEquals(Arrays.asList("resume()", "pause()", "resume()", "pause()", "destroy()"), Start.logged("AdView"));
	}

	@Test
	public void aClosedScreenIsLetGo() throws Exception {
		ActivityController<AbcSound> screen = letterScreen();
		WeakReference<AbcSound> closed = new WeakReference<>(screen.get());
		screen.pause().stop().destroy();
		screen = null;
		// Collection is not guaranteed by one call, so it is retried up to ten times; the
		// reference clears only if nothing holds the destroyed screen.
		for (int i = 0; i < 10 && closed.get() != null; i++)
			System.gc();
		assertNull(closed.get());
	}
}
