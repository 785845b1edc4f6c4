// Stand-in for the B4A runtime's CompoundButtonWrapper and its RadioButton and CheckBox wrappers:
// a change of the checked state raises "<eventName>_checkedchange"(checked).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				checkedChanged(checked);
			}
		});
	}
	protected void checkedChanged(boolean checked) {
		ba.raiseEvent(getObject(), eventName + "_checkedchange", checked);
	}
	public boolean getChecked() {
		return getObject().isChecked();
	}
	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	/** Radio buttons with the same parent are exclusive: checking one unchecks the others first. */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected void checkedChanged(boolean checked) {
			if (checked) {
				ViewGroup parent = (ViewGroup) getObject().getParent();
				for (int i = 0; i < parent.getChildCount(); i++) {
					View v = parent.getChildAt(i);
					if (v != getObject() && v instanceof RadioButton)
						((RadioButton) v).setChecked(false);
				}
			}
			super.checkedChanged(checked);
		}
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			if (!keepOldObject)
				setObject(new CheckBox(ba.context));
			super.innerInitialize(ba, eventName, keepOldObject);
		}
	}
}
