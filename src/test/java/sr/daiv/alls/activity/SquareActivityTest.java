/*
 * Robolectric tests that start the square screen and check its start state, the menu toggle and
 * search navigation, and that home closes the search screen.
 */
package sr.daiv.alls.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import sr.daiv.alls.es.R;

/** The start screen, its action bar and the screens on BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {

	@Test
	public void startsWithTheMenuBehindFullscreenAtTheSavedVolume() {
		// The volume is saved before the activity starts, since restoring it happens at start.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
				.edit().putInt("currentVolume", 3).commit();
		SquareActivity activity = Robolectric.setupActivity(SquareActivity.class);
		// The left menu's list sits inside its container, so the menu layout was inflated at
		// start.
		View container = activity.findViewById(R.id.LeftMenuConntainer);
		assertTrue(container.findViewById(R.id.left_menu_fragment_list) instanceof ListView);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(3, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("西语广场", activity.getTitle().toString());
	}

	@Test
	public void homeTogglesTheMenuAndSearchOpensSearchActivity() {
		SquareActivity activity = Robolectric.setupActivity(SquareActivity.class);
		// Two levels above the square is the view the home toggle slides; a positive translation
		// means the menu is open.
		View content = (View) activity.findViewById(R.id.square_layout).getParent().getParent();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(content.getTranslationX() > 0);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(0, content.getTranslationX(), 0);

		ShadowActivity shadow = shadowOf(activity);
		// getNextStartedActivity returns the intent the search item started.
		shadow.clickMenuItem(R.id.search);
		assertEquals(SearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// Search leaves with the pull-up exit animation.
		assertEquals(R.anim.pull_up_from_bottom, shadow.getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void homeClosesSearchActivity() {
		SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
		// On the search screen, home finishes the activity.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
