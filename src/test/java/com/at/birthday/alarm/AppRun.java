package com.at.birthday.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Test helper: runs the app's screens under Robolectric and answers its modal dialogs. */
public final class AppRun {
	private AppRun() {
	}
	/** Starts an activity and lets its start-up (which waits for the first layout) run. */
	public static <T extends Activity> T start(Class<T> cls, android.content.Intent intent, String... answers) {
		// Answers are queued before setup because a modal dialog shown during setup waits for its
		// answer before setup can return.
		for (String answer : answers)
			answer(answer, null);
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}
	/** Runs the main looper's messages for the next 50 ms of the looper's clock. */
	public static void idle() {
		// Only messages due within the next 50 ms of looper time run; anything posted with a
		// longer delay stays pending.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}
	/**
	 * Weak keys let dialogs that are gone be collected; each dialog takes at most one answer.
	 */
	private static final java.util.Set<Dialog> answered = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Dialog, Boolean>());
	private static final java.util.Queue<Runnable> answers = new java.util.concurrent.ConcurrentLinkedQueue<Runnable>();
	private static Thread watcher;

	/**
	 * Queues an answer for the next dialog that shows: a click on its button or list item with the
	 * given text, after before (if given) has run. A watcher thread waits for the dialog and posts
	 * the click to the main looper, where a modal dialog's loop runs it.
	 */
	public static synchronized void answer(final String text, final Consumer<AlertDialog> before) {
		answers.add(new Runnable() {
			public void run() {
				AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
				if (before != null)
					before.accept(ad);
				// Buttons are tried in this order, and the first visible one whose text matches
				// wins; list items are tried only if no button matches.
				for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
					Button b = ad.getButton(which);
					if (b != null && b.getVisibility() == View.VISIBLE && text.contentEquals(b.getText())) {
						b.performClick();
						return;
					}
				}
				ListAdapter items = ad.getListView().getAdapter();
				for (int i = 0; i < items.getCount(); i++) {
					if (text.equals(String.valueOf(items.getItem(i)))) {
						shadowOf(ad).clickOnItem(i);
						return;
					}
				}
				// This is thrown on the main looper, inside the dialog's click.
				throw new AssertionError("no '" + text + "' in the dialog");
			}
		});
		// The watcher is started once; later calls only add to the queue.
		if (watcher != null)
			return;
		final Handler h = new Handler(Looper.getMainLooper());
		watcher = new Thread() {
			public void run() {
				while (true) {
					Dialog d = ShadowDialog.getLatestDialog();
					// Answers go out first in, first out, one per newly shown dialog, so they must
					// be queued in the order the dialogs will appear.
					if (d != null && d.isShowing() && !answered.contains(d) && !answers.isEmpty()) {
						answered.add(d);
						h.post(answers.poll());
					}
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		// As a daemon it never keeps the test JVM alive.
		watcher.setDaemon(true);
		watcher.start();
	}
	/** The texts of the shown text views under the given view, in drawing order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		// An invisible or gone view hides all its children too, so they are skipped.
		if (v.getVisibility() != View.VISIBLE)
			return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}
	/** The day counts of the rows, in list order: "- Today" counts 0 and "- Tomorrow" 1. */
	public static List<Integer> daysLeft(List<String> texts) {
		List<Integer> out = new ArrayList<Integer>();
		for (String t : texts) {
			// For example, "Ann - Today" counts 0, and "10 days left till Birthday" counts 10, the
			// number before the first space.
			if (t.endsWith(" - Today") || t.endsWith(" - Tomorrow"))
				out.add(t.endsWith("Today") ? 0 : 1);
			else if (t.contains(" days left till "))
				out.add(Integer.parseInt(t.substring(0, t.indexOf(' '))));
		}
		return out;
	}
	/** Draws the activity's window into a PNG file. */
	public static void savePng(Activity a, String file) throws Exception {
		View root = a.getWindow().getDecorView();
		// The window must already be laid out; a zero width or height makes createBitmap throw.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality argument has no effect on PNG, which is lossless.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
