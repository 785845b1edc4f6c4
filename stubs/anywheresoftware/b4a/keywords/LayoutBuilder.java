// Stand-in for the B4A runtime's LayoutBuilder: loads a designer layout (here an Android layout
// XML whose root is an AbsoluteLayout) into a panel, binds its views to the module's fields and
// runs the layout's designer script, whose "AutoScaleAll" is scaleAll.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;

		public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	/** Scales each view by 1 + rate * ((screen width + height in dip) / (320 + 430) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor a : views.values()) {
			View v = a.vw.getObject();
			DisplayMetrics dm = v.getResources().getDisplayMetrics();
			double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 430) - 1);
			a.vw.setLeft((int) (a.vw.getLeft() * f));
			a.vw.setTop((int) (a.vw.getTop() * f));
			a.vw.setWidth((int) (a.vw.getWidth() * f));
			a.vw.setHeight((int) (a.vw.getHeight() * f));
			if (v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * f));
		}
	}
	/**
	 * Moves the views of res/layout/<name lower-cased>.xml into parent, each view "x" into the
	 * module's field "_x" with its events, then runs
	 * designerscripts.LS_<name>.LS_general.
	 */
	@SuppressWarnings("unchecked")
	public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
		String lower = name.toLowerCase(BA.cul);
		Resources res = ba.context.getResources();
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(res.getIdentifier(lower, "layout", BA.packageName), null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			root.removeViewAt(0);
			parent.addView(v, new BALayout.LayoutParams(lp.x, lp.y, lp.width, lp.height));
			String id = res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			// Every view in the layout needs a matching "_" field in the module, or this throws
			// NoSuchFieldException; B4A also loads views that have no declared variable.
			ViewWrapper<View> vw = (ViewWrapper<View>) ba.activity.getClass().getField("_" + id).get(ba.activity);
			vw.setObject(v);
			vw.innerInitialize(ba, id, true);
			views.put(id, new ViewWrapperAndAnchor(vw));
		}
		Class.forName(BA.packageName + ".designerscripts.LS_" + lower)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, res.getDisplayMetrics().density);
	}
}
