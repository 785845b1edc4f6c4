// Stand-in for the B4A runtime's Msgbox: shows a dialog modally, running the main looper's
// messages until the dialog is dismissed, so the calling sub gets the pressed button.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog visibleDialog;
	private static Method next;

	/** Shows the dialog and waits until it is dismissed. */
	public static void waitForDialog(Dialog dialog) {
		final boolean[] closed = new boolean[1];
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		visibleDialog = dialog;
		dialog.show();
		try {
			while (!closed[0])
				runMessage();
		} finally {
			visibleDialog = null;
		}
	}
	/** Closes a dialog that is waiting, as when its activity is paused. */
	public static void dismiss(boolean force) {
		if (visibleDialog != null) {
			isDismissing = true;
			visibleDialog.dismiss();
		}
	}
	/** Runs the messages that are due now, without waiting for new ones. */
	public static void runDueMessages() {
		MessageQueue queue = Looper.myQueue();
		for (int i = 0; i < 100 && !queue.isIdle(); i++)
			runMessage();
	}
	private static void runMessage() {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message msg = (Message) next.invoke(Looper.myQueue());
			if (msg != null && msg.getTarget() != null)
				msg.getTarget().dispatchMessage(msg);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
