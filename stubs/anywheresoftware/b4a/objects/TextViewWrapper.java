// Stand-in for the B4A runtime's TextViewWrapper: the text members shared by Label, Button,
// EditText and the compound buttons.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(Object text) {
		getObject().setText(String.valueOf(text));
	}
	public String getText() {
		return getObject().getText().toString();
	}
	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}
	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}
	/** The size is in scaled pixels (sp). */
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
	/** Android Gravity values. */
	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
