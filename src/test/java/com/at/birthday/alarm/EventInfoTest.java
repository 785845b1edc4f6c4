package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;

/**
 * Opens the read-only info screen for sample events through main's long-click View menu and checks
 * its texts and picture. With no stored photo, the screen shows the default thumbnail for the
 * type: thumb_user for a birthday, thumb_calendar for an anniversary. Once a PNG named after the
 * event id is written to the photo directory, reopening the screen shows that picture instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventInfoTest {
	/** Long-clicks the list row that shows name and chooses View. */
	static vieweventinfo view(main m, String name) {
		View v = Screens.find(m.getWindow().getDecorView(), TextView.class, name);
		// The matched TextView sits inside its row; climbing parents until one is long-clickable
		// reaches the view that carries the menu.
		while (!v.isLongClickable())
			v = (View) v.getParent();
		AppRun.answer("View", null);
		v.performLongClick();
		return AppRun.start(vieweventinfo.class, Screens.started(m, vieweventinfo.class));
	}
	@Test
	public void viewShowsTheEventWithItsPictureAndBackCloses() throws Exception {
		main m = AppRun.start(main.class, null, "Yes");
		vieweventinfo a = view(m, "Birthday #2");
		List<String> t = AppRun.texts(a.getWindow().getDecorView());
		assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("Birthday Reminder", "Event Info", "Birthday #2", "Mar 25, 1994", "Birthday", "Sample Birthday")));
		assertTrue(a._imgavatar.getBitmap().sameAs(Common.LoadBitmap(Common.File.getDirAssets(), "thumb_user.png").getObject()));
		Screens.back(a._pnlactionbar.getObject());
		assertTrue(a.isFinishing());

		Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		// _recid still holds Birthday #2's id from the first view, so the red file becomes that
		// event's photo.
		try (FileOutputStream out = new FileOutputStream(global._getphotodir(main.processBA) + "/" + vieweventinfo._recid + ".PNG")) {
			red.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(Color.RED, view(m, "Birthday #2")._imgavatar.getBitmap().getPixel(20, 20));
		a = view(m, "Anniversary #1");
		assertTrue(AppRun.texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Anniversary #1", "Apr 01, 2002", "Anniversary")));
		assertTrue(a._imgavatar.getBitmap().sameAs(Common.LoadBitmap(Common.File.getDirAssets(), "thumb_calendar.png").getObject()));
	}
}
