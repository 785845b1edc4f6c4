package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Answering Cancel to the first-start question loads no sample events: main shows only the
 * placeholder text pointing to the + button, and no row carries a days-left count.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCancelTest {
	@Test
	public void cancelLoadsNoSampleDataAndShowsThePlaceholder() throws Exception {
		main m = AppRun.start(main.class, null, "Cancel");
		List<String> t = AppRun.texts(m.getWindow().getDecorView());
		assertTrue(t.toString(), t.contains("Press the + Button on Top Right to Add New Event"));
		assertEquals(0, AppRun.daysLeft(t).size());
	}
}
