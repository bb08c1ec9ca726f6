/*
 * Tests Music's shared player: it loops one track only while sound is on and the main or
 * choose-book screen has focus, and the same player keeps playing while either screen keeps focus.
 */
package bradezo.library;

import static bradezo.abc.sounds.Start.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bradezo.abc.sounds.R;
import bradezo.abc.sounds.Start;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

	final Context context = RuntimeEnvironment.getApplication();
	final int music = R.raw.as_english;

	@Before
	public void setUp() {
		Start.device();
		Music.setMainFocus(false, context, music);
		Music.setChooseBookFocus(false, context, music);
		Music.turnSoundOnOff(false);
		Music.stop();
	}

	@Test
	public void musicLoopsWhileAScreenHasFocusAndStopsWhenItLosesIt() {
		Music.turnSoundOnOff(true);
		Music.setMainFocus(true, context, music);
		assertEquals("as_english", playing());
		assertTrue(Start.sound.isLooping());
		Music.setMainFocus(false, context, music);
		assertEquals("none", playing());
	}

	@Test
	public void musicNeedsSoundOnAndPlaysUntilNoScreenHasFocus() {
		Music.setMainFocus(true, context, music);
		// Focus alone plays nothing while sound is off.
		assertEquals("none", playing());

		Music.turnSoundOnOff(true);
		Music.play(context, music);
		MediaPlayer player = Start.sound;
		Music.setChooseBookFocus(true, context, music);
		// Choose-book focus still holds, so dropping main focus must keep the same player playing.
		Music.setMainFocus(false, context, music);
		assertSame(player, Start.sound);
		assertEquals("as_english", playing());

		Music.turnSoundOnOff(false);
		// With sound off, stop leaves nothing playing.
		Music.stop();
		assertEquals("none", playing());
	}
}
