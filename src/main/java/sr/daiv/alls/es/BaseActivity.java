/*
 * Subclass of BaseFragmentActivity that replaces the options menu with base_menu and makes the
 * home action close the screen instead of opening or closing the sliding menu. Its onCreate runs
 * the parent's full setup first, then creates the preferences, helper and editor again and
 * restores the saved music volume again.
 */
package sr.daiv.alls.es;

import android.app.Service;
import android.media.AudioManager;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import sr.daiv.alls.c.AppHelper;

public class BaseActivity extends BaseFragmentActivity{

	public BaseActivity(int titleRes) {
		super(titleRes);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		appHelper = new AppHelper(this);
		
		AudioManager am = (AudioManager)getSystemService(Service.AUDIO_SERVICE);
		int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int savedVolume = prefs.getInt("currentVolume", maxVolume);
		// A missing "currentVolume" key falls back to the stream maximum, and flag 0 applies the
		// volume without showing any volume UI.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.base_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Returns true after finishing, so the parent's handler never sees the home action and
			// the sliding menu is not toggled.
			finish();
			handled = true;
			break;

		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

}
