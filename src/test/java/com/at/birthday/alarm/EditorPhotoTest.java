package com.at.birthday.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picks a picture for a new event in the editor, rotates it, saves the event and checks where and
 * how the photo is stored. The 60×120 source is red in its top quarter and green elsewhere, so
 * sides() shows its orientation by reading two pixels in from the left and top edges. After
 * picking, the left is green and the top red. One left turn swaps them, and two right turns leave
 * a net right turn, with green at both sampled points.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPhotoTest {
	/** The colours at the middle of the left edge and of the top edge. */
	private static String sides(Bitmap b) {
		return Integer.toHexString(b.getPixel(2, b.getHeight() / 2)) + " " + Integer.toHexString(b.getPixel(b.getWidth() / 2, 2));
	}
	@Test
	public void pickRotateAndSaveAsIdPng() throws Exception {
		ActivityController<main> mc = EditorRun.main("Cancel");
		// Child 3 of main's action bar is +, so a plain click opens an empty editor.
		ActivityController<vieweventedit> ec = EditorRun.open(mc, EditorRun.bar(main.mostCurrent._ab, 3), vieweventedit.class, null);
		vieweventedit e = ec.get();
		Bitmap b = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.GREEN);
		for (int y = 0; y < 30; y++)
			for (int x = 0; x < 60; x++)
				b.setPixel(x, y, Color.RED);
		File f = new File(e.getCacheDir(), "pick.png");
		try (FileOutputStream o = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		e._pnlavatar.getObject().performClick();
		ShadowActivity.IntentForResult r = shadowOf(e).getNextStartedActivityForResult();
		// The avatar panel launches a chooser whose wrapped intent asks for any image type.
		assertEquals("image/*", ((Intent) r.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		// The editor is paused around receiveResult and resumed afterwards so the result is
		// delivered; idle then runs whatever that handling posted.
		ec.pause();
		shadowOf(e).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		ec.resume();
		AppRun.idle();
		assertEquals("ff00ff00 ffff0000", sides(e._imgavatar.getBitmap()));
		e._btnrotateleft.getObject().performClick();
		assertEquals("ffff0000 ff00ff00", sides(e._imgavatar.getBitmap()));
		e._btnrotateright.getObject().performClick();
		e._btnrotateright.getObject().performClick();
		e._txtname.setText("Pic");
		EditorRun.pickDate(EditorRun.day(3, 28), "Accept");
		// Child 3 of the editor's bar is save. The new event gets id 1, and its photo lands under
		// Photo Album as 1.PNG, not in the files directory itself.
		EditorRun.bar(e._ab, 3).performClick();
		assertEquals(1L, vieweventedit._recid);
		assertEquals("ff00ff00 ff00ff00", sides(BitmapFactory.decodeStream(new java.io.FileInputStream(EditorRun.photo(1)))));
		assertFalse(new File(e.getFilesDir(), "1.PNG").exists());
		// Child 2 is back, which finishes the editor so close() can resume main, whose row for
		// event 1 then shows the saved photo.
		EditorRun.bar(e._ab, 2).performClick();
		EditorRun.close(ec, mc);
		assertEquals("ff00ff00 ff00ff00", sides(EditorRun.rowPicture(1L)));
	}
}
