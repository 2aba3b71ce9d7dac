/*
 * Robolectric tests of the left menu in a started SquareActivity. Each list position is tapped,
 * and the intent, dialog or square change it causes is checked. MenuConfig.showExtras is then
 * turned off to check the reduced menu, and the grid's two entries are tried.
 */
package sr.daiv.alls.es.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import sr.daiv.alls.activity.SquareActivity;
import sr.daiv.alls.activity.TestCenterActivity;
import sr.daiv.alls.d.InfoDialog;
import sr.daiv.alls.es.MenuConfig;
import sr.daiv.alls.es.R;
import sr.daiv.alls.square.view.SquareScrollLayout;

/** The left menu as SquareActivity builds it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLeftMenuTest {
	/**
	 * JUnit makes a new instance per test, so each test gets its own started activity and list.
	 */
	private final SquareActivity activity = Robolectric.setupActivity(SquareActivity.class);
	private final ListView list = (ListView) activity.findViewById(R.id.left_menu_fragment_list);

	private Intent click(int position) {
		// The tapped view is passed as null; the returned intent is the earliest one not yet read
		// from the shadow's queue.
		list.performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void listEntriesLeadWhereTheyShould() {
		Intent rate = click(0);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=sr.daiv.alls.es", rate.getDataString());
		// Positions 1 and 2 open the two offer activities named here by class.
		assertEquals("com.youmi.android.appoffers.RewardOffer", click(1).getComponent().getClassName());
		assertEquals("com.youmi.android.appoffers.TaskActivity", click(2).getComponent().getClassName());
		assertEquals(TestCenterActivity.class.getName(), click(3).getComponent().getClassName());
		Intent share = click(6);
		// Sharing is wrapped in a chooser, with the send intent inside it under EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// The text contains the app name because share_text is formatted with it.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("西语广场"));
	}

	@Test
	public void iconsMatchTitlesAndExtrasDecideGridBannerAndMoreApps() {
		int[] icons = {R.drawable.icon_rate, R.drawable.icon_remove, R.drawable.icon_taskcenter,
				R.drawable.icon_testcenter, R.drawable.icon_setting, R.drawable.icon_language, R.drawable.icon_share};
		MenuAdapter adapter = (MenuAdapter) list.getAdapter();
		// With extras on, the list has seven entries, so there is no position 7.
		assertEquals(7, adapter.getCount());
		for (int i = 0; i < icons.length; i++) {
			assertEquals(icons[i], adapter.getItem(i).icon);
		}
		assertEquals("任务中心", adapter.getItem(2).title);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.left_menu_fragment_grid).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.left_menu_fragment_banner_container).getVisibility());

		// The flag is static and read when a new activity builds its menu, so it is set before one
		// is started and restored in finally so that later tests see the default.
		MenuConfig.showExtras = false;
		try {
			SquareActivity plain = Robolectric.setupActivity(SquareActivity.class);
			assertEquals(View.GONE, plain.findViewById(R.id.left_menu_fragment_grid).getVisibility());
			assertEquals(View.GONE, plain.findViewById(R.id.left_menu_fragment_banner_container).getVisibility());
			ListView plainList = (ListView) plain.findViewById(R.id.left_menu_fragment_list);
			// Without extras, an eighth entry for more apps is added at index 7.
			MenuItemEntry more = (MenuItemEntry) plainList.getAdapter().getItem(7);
			assertEquals("更多应用", more.title);
			assertEquals(R.drawable.icon_more_apps, more.icon);
			plainList.performItemClick(null, 7, 7);
			// The publisher string supplies the search term.
			assertEquals("market://search?q=pub:daiv", shadowOf(plain).getNextStartedActivity().getDataString());
		} finally {
			MenuConfig.showExtras = true;
		}
	}

	@Test
	public void languageChoiceIsSavedAndRelabelsTheSquare() {
		click(5);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// No choice is saved yet, so the default 0 is checked.
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		dialog.getListView().performItemClick(null, 1, 1);
		// Dismissal callbacks go through the main looper; idling it runs the one that relabels the
		// square.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, activity.prefs.getInt("langsetting", 0));
		GridView page = ((SquareScrollLayout) activity.findViewById(R.id.square_layout)).getPageView(0);
		// Option 1 labels each item with the first array alone, without the newline and second
		// name.
		assertEquals("单词", ((java.util.Map.Entry) page.getAdapter().getItem(0)).getKey());
		click(5);
		assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
	}

	@Test
	public void volumeDialogSetsAndSavesTheVolume() {
		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		click(4);
		SeekBar seekBar = (SeekBar) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), seekBar.getMax());
		assertEquals(am.getStreamVolume(AudioManager.STREAM_MUSIC), seekBar.getProgress());
		// Programmatic progress also reaches the listener, so the volume is set and saved as it
		// would be for a drag.
		seekBar.setProgress(2);
		assertEquals(2, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(2, activity.prefs.getInt("currentVolume", -1));
	}

	@Test
	public void gridResetsTheSquareAndShowsTheInfoDialog() {
		GridView grid = (GridView) activity.findViewById(R.id.left_menu_fragment_grid);
		SquareScrollLayout square = (SquareScrollLayout) activity.findViewById(R.id.square_layout);
		// Moves to page 1 first so that the grid's reset has something to undo.
		activity.showSquarePage(1);
		// The scroll runs to its end, as frames drawn over two seconds would take it.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		square.computeScroll();
		grid.performItemClick(null, 0, 0);
		assertEquals(0, square.getCurrentPage());
		grid.performItemClick(null, 1, 1);
		AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(info instanceof InfoDialog && info.isShowing());
		assertEquals("西语广场", shadowOf(info).getTitle().toString());
		assertEquals("版本 1.0", shadowOf(info).getMessage().toString());
	}
}
