// Stand-in for the B4A runtime's ActivityWrapper: the activity's BALayout (ba.vg) plus the
// activity's menu and finish.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		this.eventName = name;
		setObject(ba.vg);
	}
	public void reinitializeForShell(BA ba, String name) {
	}
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}
	public void OpenMenu() {
		ba.activity.openOptionsMenu();
	}
	public void CloseMenu() {
		ba.activity.closeOptionsMenu();
	}
	public void Finish() {
		ba.activity.finish();
	}
	/** Moves the whole layout inside the window's content frame (negative moves it up). */
	@Override
	public void setTop(int top) {
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getObject().getLayoutParams();
		lp.topMargin = top;
		getObject().setLayoutParams(lp);
	}
}
