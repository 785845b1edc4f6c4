// Stand-in for the B4A runtime's SpinnerWrapper: a Spinner of strings; choosing another item
// raises "<eventName>_itemclick"(position, item).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private int selected;

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Spinner(ba.context));
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
		super.innerInitialize(ba, eventName, keepOldObject);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Only a change away from the known selection is the user's choice.
				if (position == selected)
					return;
				selected = position;
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	public void Add(String item) {
		adapter.add(item);
	}
	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			adapter.add(String.valueOf(items.Get(i)));
	}
	public int getSize() {
		return adapter.getCount();
	}
	public String GetItem(int index) {
		return adapter.getItem(index);
	}
	public void setSelectedIndex(int index) {
		selected = index;
		getObject().setSelection(index);
	}
	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}
	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}
}
