/*
 * Drives a minimal SceletonActivity subclass through its whole lifecycle. It checks that the
 * subclass's setAttr values are used, that initInterface runs once the layout is set, and that
 * each step is logged under the subclass's tag.
 */
package bradezo.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bradezo.abc.sounds.Start;

@RunWith(RobolectricTestRunner.class)
public class SceletonActivityTest {

	public static class Screen extends SceletonActivity {
		boolean ready;

		@Override
		protected void setAttr() {
			// The tag is what the base activity logs under; the test reads its log by this name.
			tag = "Screen";
			view = android.R.layout.simple_list_item_1;
		}

		@Override
		protected void initInterface() {
			// True only if the layout named in setAttr was already set when this runs.
			ready = findViewById(android.R.id.text1) != null;
		}
	}

	@Test
	public void subclassGetsItsViewAndInterfaceAndEachStepIsLogged() {
		ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
		assertTrue(screen.get().ready);
		screen.pause();
		// Pausing must set the base class's mPaused flag.
		assertTrue(screen.get().mPaused);
		screen.stop().destroy();
		assertEquals(Arrays.asList("onCreate()", "trackSupportedApp(Screen)", "onStart()", "onResume()", "onPause()",
				"onStop()", "onDestroy()"),
				Start.logged("Screen"));
	}
}
