/*
 * Carries out the left menu's app-wide actions on the activity it was given. Rating and the
 * publisher's listing go out as market intents, and a text share goes through a chooser. A volume
 * dialog's SeekBar drives the music stream and stores each value in shared preferences.
 */
package sr.daiv.alls.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.SeekBar;

import sr.daiv.alls.es.R;

/**
 * The app-wide actions of the left menu: rating, volume, sharing and the publisher's other apps.
 */
public class AppHelper {

	private Activity activity;

	public AppHelper(Activity activity) {
		this.activity = activity;
	}

	public void rateApp() {
		// Points the market at this app by its package name, so the listing follows whatever
		// package the build carries.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	public void moreApps() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:" + activity.getString(R.string.publisher))));
	}

	public void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// share_text is a format string, filled here with the app name.
		intent.putExtra(Intent.EXTRA_TEXT,
				activity.getString(R.string.share_text, activity.getString(R.string.app_name)));
		activity.startActivity(Intent.createChooser(intent, "分享应用"));
	}

	/**
	 * A SeekBar over the music stream. Each move sets the stream and saves it as "currentVolume",
	 * which BaseFragmentActivity restores at start.
	 */
	public void showVolumeDialog() {
		final AudioManager am = (AudioManager) activity.getSystemService(Service.AUDIO_SERVICE);
		SeekBar seekBar = new SeekBar(activity);
		seekBar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		// The listener is attached after the starting progress is set, so opening the dialog
		// neither changes nor saves the volume.
		seekBar.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser is not checked, so programmatic progress changes also set and save the
				// volume; flags 0 asks for no system volume panel.
				am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
				activity.getSharedPreferences("MyPrefsFile", Activity.MODE_PRIVATE).edit()
						.putInt("currentVolume", progress).commit();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		new AlertDialog.Builder(activity).setTitle("音量设置").setView(seekBar).show();
	}
}
