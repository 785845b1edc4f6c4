package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks that firing the mainrefresher service reloads main's visible list. An event written five
 * days ahead stays absent until the refresher runs and is shown afterwards. Its NextNotification
 * then equals Bg.ticks of that date, and the service has been stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class MidnightRefreshTest {
	@Test
	public void atMidnightTheRefresherReloadsTheShowingList() throws Exception {
		main m = AppRun.start(main.class, null, "Cancel");
		LocalDate d = LocalDate.now().plusDays(5);
		// minusYears(20) keeps the month and day, so the event's next occurrence is d itself.
		Bg.addEvent("Dee", d.minusYears(20), 0);
		assertFalse(AppRun.texts(m.getWindow().getDecorView()).contains("Dee"));
		Bg.run(mainrefresher.class, Bg.fire(mainrefresher.class));
		AppRun.idle();
		assertTrue(AppRun.texts(m.getWindow().getDecorView()).contains("Dee"));
		assertEquals(Bg.ticks(d), Bg.nextNotification("Dee"));
		assertEquals(mainrefresher.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
