// Stand-in for the B4A runtime's SpinnerWrapper: a Spinner of strings.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;

	/**
	 * Unlike B4A's Spinner, this stub raises no ItemClick event when an item is chosen.
	 */
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Spinner(ba.context));
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
		super.innerInitialize(ba, eventName, keepOldObject);
	}
	public void Add(String item) {
		adapter.add(item);
	}
	public int getSize() {
		return adapter.getCount();
	}
	public String GetItem(int index) {
		return adapter.getItem(index);
	}
	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}
	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}
}
