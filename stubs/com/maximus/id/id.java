// Stand-in for the "id" input-list library: a modal list dialog returning the chosen index.
package com.maximus.id;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class id {
	/** The index of the chosen item, or -3 (DialogResponse.CANCEL) when cancelled. */
	public int InputList1(List items, String title, BA ba) {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		Msgbox.waitForDialog(new AlertDialog.Builder(ba.getActivityBA().activity).setTitle(title)
				.setItems(texts, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result[0] = which;
					}
				}).create());
		return result[0];
	}
}
