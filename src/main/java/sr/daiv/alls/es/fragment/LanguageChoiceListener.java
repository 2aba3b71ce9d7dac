/*
 * Runs on a tap in the language dialog: the tapped position becomes the saved setting, committed
 * at once so it is in place before dismissal triggers the relabelling.
 */
package sr.daiv.alls.es.fragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Saves the chosen language option as "langsetting" and closes the dialog.
 */
public class LanguageChoiceListener implements DialogInterface.OnClickListener {

	private SharedPreferences.Editor prefsEditor;

	public LanguageChoiceListener(FragmentLeftMenu fragment, SharedPreferences.Editor prefsEditor) {
		this.prefsEditor = prefsEditor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		prefsEditor.putInt("langsetting", which).commit();
		dialog.dismiss();
	}
}
