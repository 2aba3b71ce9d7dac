package sr.daiv.alls.d;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import sr.daiv.alls.es.R;

/**
 * About dialog: the app's name as title and its version name, read from the package manager.
 */
public class InfoDialog extends AlertDialog {

	public InfoDialog(Context context) {
		super(context);
		setTitle(R.string.app_name);
		try {
			setMessage("版本 " + context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
