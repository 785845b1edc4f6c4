/*
 * Checks that the About screen, opened from the main screen's menu, shows the app name and
 * version, and that its back control finishes it.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutTest {
	@Test
	public void aboutShowsNameAndVersionAndBackCloses() throws Exception {
		// Main shows a dialog while it starts, and the queued Cancel answers it so start-up can
		// finish.
		main m = AppRun.start(main.class, null, "Cancel");
		aabout a = AppRun.start(aabout.class, Screens.menu(m, "About", aabout.class));
		List<String> t = AppRun.texts(a.getWindow().getDecorView());
		assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("About", "Birthday Reminder", "Version 1.1.0")));
		Screens.back(a._pnlactionbar.getObject());
		assertTrue(a.isFinishing());
	}
}
