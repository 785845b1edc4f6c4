package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.android.internal.view.menu.MenuBuilder;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Exercises main's action bar children 2, 3 and 4. Home shows the same toast on click and on long
 * click, + asks for the editor, and the menu button opens a six-item options menu. Three items are
 * then run. Share starts a chooser wrapping a text with the store link, Like Us starts an intent
 * with the fb scheme, and Visit Website starts an ACTION_VIEW whose scheme begins with http.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActionBarTest {
	@Test
	public void homeToastsAndTheMenuSharesLikesAndVisits() throws Exception {
		main m = AppRun.start(main.class, null, "Cancel");
		ViewGroup bar = m._pnlactionbar.getObject();
		View home = bar.getChildAt(2), add = bar.getChildAt(3), menu = bar.getChildAt(4);
		home.performClick();
		assertEquals("Birthday Reminder :-)", ShadowToast.getTextOfLatestToast());
		// Resetting clears the latest toast, so the next assertion passes only if the long click
		// posts the toast again.
		ShadowToast.reset();
		home.performLongClick();
		assertEquals("Birthday Reminder :-)", ShadowToast.getTextOfLatestToast());
		add.performClick();
		assertEquals(vieweventedit.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		menu.performClick();
		Menu options = shadowOf(m).getOptionsMenu();
		assertEquals(6, options.size());
		String[] titles = {"Today's / Upcoming Events", "Settings", "Share App with Friends", "Like Us on Facebook", "About", "Visit Website"};
		for (int i = 0; i < 6; i++)
			assertEquals(titles[i], options.getItem(i).getTitle().toString());
		((MenuBuilder) options).performItemAction(options.getItem(2), 0);
		Intent share = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals("Share Link Via", share.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Check Out 'Birthday Reminder' - https://play.google.com/store/apps/details?id=com.at.birthday.alarm", send.getStringExtra(Intent.EXTRA_TEXT));
		((MenuBuilder) options).performItemAction(options.getItem(3), 0);
		assertEquals("fb", shadowOf(m).getNextStartedActivity().getData().getScheme());
		((MenuBuilder) options).performItemAction(options.getItem(5), 0);
		Intent web = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// Only the first four characters are compared, so both http and https pass.
		assertEquals("http", web.getData().getScheme().substring(0, 4));
	}
}
