/*
 * Base screen for activities with a sliding left menu. onCreate goes fullscreen, sets the title
 * passed to the constructor, puts a FragmentLeftMenu behind the content, styles the sliding menu
 * and action bar, then loads the "MyPrefsFile" preferences and restores the music-stream volume
 * from "currentVolume". In the options menu, home toggles the side menu and search opens
 * SearchActivity. onPause and onResume report to MobclickAgent.
 */
package sr.daiv.alls.es;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.adsmogo.adview.AdsMogoLayout;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import sr.daiv.alls.activity.SearchActivity;
import sr.daiv.alls.c.AppHelper;
import sr.daiv.alls.es.fragment.FragmentLeftMenu;

public class BaseFragmentActivity extends SlidingFragmentActivity{
	protected AdsMogoLayout adLayout;
	protected Fragment leftMenuFragment;
	public AppHelper appHelper;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;

	private int titleResId;
	ActionBar actionBar;
	/**
	 * Only the title resource is stored here, because it can be applied only in onCreate through
	 * setTitle.
	 */
	public BaseFragmentActivity(int titleRes) {
		this.titleResId=titleRes;
	}

	private void setupActionBar() {
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayUseLogoEnabled(true);
			actionBar.setLogo(R.drawable.ic_main);
			ColorDrawable colorDrawable=new ColorDrawable(getResources().getColor(R.color.action_bar_bg));
			actionBar.setBackgroundDrawable(colorDrawable);	
		}
	}

	private void configureSlidingMenu(){

		// The shadow width and behind offset come from dimension resources. A fade degree of 0.35
		// dims the menu partly as it slides, and margin touch mode opens it only from a drag that
		// starts at the screen edge.
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.behind_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setTitle(titleResId);
		// The behind view is set before the transaction so that the R.id.LeftMenuConntainer it
		// targets already exists when the fragment is placed.
		setBehindContentView(R.layout.left_menu);
		FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
		leftMenuFragment = new FragmentLeftMenu();
		t.replace(R.id.LeftMenuConntainer, leftMenuFragment);
		t.commit();
		//slidingmenu;
		configureSlidingMenu();
		//actionbar;
		setupActionBar();

		prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		appHelper = new AppHelper(this);
		
		AudioManager am = (AudioManager)getSystemService(Service.AUDIO_SERVICE);
		int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// A missing "currentVolume" key falls back to the stream maximum, and flag 0 changes the
		// volume without showing any volume UI.
		int savedVolume = prefs.getInt("currentVolume", maxVolume);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Returns straight away, so super never sees the home action.
			toggle();
			return true;
		case R.id.search:
			Intent intent=new Intent(this, SearchActivity.class);
			startActivity(intent);
			// The new activity gets no enter animation (0), and this one leaves with
			// pull_up_from_bottom. Control then falls into default, so the returned result comes
			// from super.
			this.overridePendingTransition(0,R.anim.pull_up_from_bottom);
			// falls through to the default handling
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each onPause report is paired with the onResume report below, so the analytics session
		// follows the activity's foreground time.
		MobclickAgent.onPause(this);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
	}
	

}
