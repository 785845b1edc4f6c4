// Stand-in for the B4A runtime's IME: raises "<eventName>_heightchanged"(newHeight, oldHeight)
// when the visible height of the activity changes (the soft keyboard shows or hides).
package anywheresoftware.b4a.objects;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;
	private int height;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}
	public void AddHeightChangedEvent(final BA ba) {
		// The content frame does not move when the activity's layout is shifted, so the visible
		// height is measured from its top.
		final View content = ba.activity.findViewById(android.R.id.content);
		content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				Rect r = new Rect();
				content.getWindowVisibleDisplayFrame(r);
				int[] loc = new int[2];
				content.getLocationOnScreen(loc);
				int newHeight = Math.min(r.bottom - loc[1], content.getHeight()), old = height;
				height = newHeight;
				if (old != 0 && newHeight != old)
					ba.raiseEvent(IME.this, eventName + "_heightchanged", newHeight, old);
			}
		});
	}
}
