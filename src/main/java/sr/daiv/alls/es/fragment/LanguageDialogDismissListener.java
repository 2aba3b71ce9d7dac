package sr.daiv.alls.es.fragment;

import android.content.DialogInterface;

/**
 * Relabels the square in the chosen language once the language dialog closes.
 */
public class LanguageDialogDismissListener implements DialogInterface.OnDismissListener {

	private FragmentLeftMenu fragment;

	public LanguageDialogDismissListener(FragmentLeftMenu fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		fragment.refreshSquare();
	}
}
