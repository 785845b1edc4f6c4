// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers. Left, top, width and
// height are read from and written to the view's BALayout.LayoutParams, so they hold as soon as
// the view is added; the view's events raise "<eventName>_<event>" in the module of the BA.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}
	/** Subclasses create their view (unless keepOldObject) and then call this to hook the events. */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		final View v = getObject();
		if (ba.subExists(eventName + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		}
		if (ba.subExists(eventName + "_longclick")) {
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
		}
		if (ba.subExists(eventName + "_focuschanged")) {
			v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View view, boolean hasFocus) {
					ba.raiseEvent(view, eventName + "_focuschanged", hasFocus);
				}
			});
		}
	}
	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : null;
	}
	private void changed(BALayout.LayoutParams lp) {
		getObject().setLayoutParams(lp);
	}
	public int getLeft() {
		BALayout.LayoutParams lp = params();
		return lp == null ? getObject().getLeft() : lp.left;
	}
	public void setLeft(int left) {
		BALayout.LayoutParams lp = params();
		if (lp != null) {
			lp.left = left;
			changed(lp);
		}
	}
	public int getTop() {
		BALayout.LayoutParams lp = params();
		return lp == null ? getObject().getTop() : lp.top;
	}
	public void setTop(int top) {
		BALayout.LayoutParams lp = params();
		if (lp != null) {
			lp.top = top;
			changed(lp);
		}
	}
	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null || lp.width < 0 ? getObject().getWidth() : lp.width;
	}
	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}
	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null || lp.height < 0 ? getObject().getHeight() : lp.height;
	}
	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}
	public Drawable getBackground() {
		return getObject().getBackground();
	}
	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}
	public void SetBackgroundImage(Bitmap bitmap) {
		setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
	public Object getTag() {
		return getObject().getTag();
	}
	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
