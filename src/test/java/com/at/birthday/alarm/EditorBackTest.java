/*
 * Checks that a new, unsaved entry asks before it is dropped. Delete is refused with No, and back
 * offers to save first, which Yes, Save it accepts.
 */
package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorBackTest {
	@Test
	public void unsavedNewEntryAsksOnDeleteAndBack() throws Exception {
		ActivityController<main> mc = EditorRun.main("Cancel");
		ActivityController<vieweventedit> ec = EditorRun.open(mc, EditorRun.bar(main.mostCurrent._ab, 3), vieweventedit.class, null);
		vieweventedit e = ec.get();
		e._txtname.setText("Bo");
		EditorRun.pickDate(EditorRun.day(5, 30), "Accept");
		// Answering No must keep the editor open, as the isFinishing check confirms.
		EditorRun.answer("No");
		EditorRun.bar(e._ab, 4).performClick();
		assertFalse(e.isFinishing());
		EditorRun.answer("Yes, Save it");
		// Back with unsaved data brings up the save prompt, and idle lets the queued answer and
		// the save run.
		e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppRun.idle();
		assertEquals(List.of("Delete: Any unsaved changes will be lost. Do you want to continue?", "Warning!: This data is not saved, do you want to save it first?"), EditorRun.seen);
		assertEquals("Birthday was saved successfully!", ShadowToast.getTextOfLatestToast());
		// A second back, now that the entry is saved, leaves the editor.
		e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppRun.idle();
		EditorRun.close(ec, mc);
		// The main list must hold only the new entry, with id 1.
		assertEquals(List.of(1L), main.mostCurrent._mainsv._values);
	}
}
