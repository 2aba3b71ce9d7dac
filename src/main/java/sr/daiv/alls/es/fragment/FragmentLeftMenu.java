/*
 * Fills the sliding left menu. onCreateView inflates the layout and keeps the grid, list and
 * banner views, and onActivityCreated then fills the grid from MenuConfig and the list from a
 * fixed set of titles and icons; it relies on those fields already being set. Clicks go to
 * listener objects that receive this fragment. The helper methods page, refresh or reset the
 * square when the host is a SquareActivity, or open the task center, test center, ad-removal
 * offer, info dialog and language dialog.
 */
package sr.daiv.alls.es.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragment;
import com.umeng.analytics.MobclickAgent;
import com.youmi.android.appoffers.RewardOffer;
import com.youmi.android.appoffers.TaskActivity;

import sr.daiv.alls.activity.SquareActivity;
import sr.daiv.alls.activity.TestCenterActivity;
import sr.daiv.alls.d.InfoDialog;
import sr.daiv.alls.es.MenuConfig;
import sr.daiv.alls.es.R;

public class FragmentLeftMenu extends SherlockFragment {


	MenuAdapter menuAdapter;

	private boolean showExtras;

	private ListView listView;

	private GridView gridView;

	private RelativeLayout bannerLayout;

	int selectedPosition = -1;

	final void refreshSquare() {
		// The instanceof test also fails for null, so on any other host the call does nothing and
		// the menu still works on other screens.
		if (getActivity()!=null && getActivity() instanceof SquareActivity) {
			((SquareActivity)getActivity()).refreshSquare();
		}
	}
	private void showSquarePage(int page){
		if (getActivity()!=null && getActivity() instanceof SquareActivity) {
			((SquareActivity)getActivity()).showSquarePage(page);
		}
	}

	final void resetSquare() {
		if (getActivity()!=null && getActivity() instanceof SquareActivity) {
			((SquareActivity)getActivity()).resetSquare();
		}
	}
	
	final void openTaskCenter(View view){
		Intent intent = new Intent(getActivity(),
				TaskActivity.class);
		startActivity(intent);
	}
	
	public void showLanguageDialog(View view){
		// The position of each choice in this array is the value stored under "langsetting"; a
		// missing key gives 0, which selects the first choice.
		final CharSequence[] languageChoice = {"显示中西双语","只显示中文","只显示西语"};
		SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefsFile", android.content.Context.MODE_PRIVATE);
		final SharedPreferences.Editor prefsEditor = prefs.edit();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		int languageSetting = prefs.getInt("langsetting", 0);
		builder.setTitle("双语设置");
		// The choice listener gets this fragment and the shared editor, and the dismiss listener
		// below also gets the fragment.
		builder.setSingleChoiceItems(languageChoice,languageSetting ,new LanguageChoiceListener(this, prefsEditor));
		AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(new LanguageDialogDismissListener(this));
		dialog.show();
	}

	public void onRemoveAdClick(View view){
		// The "DeleteAd" analytics event is recorded before the offer screen opens.
		MobclickAgent.onEvent(getActivity(), "DeleteAd", "主动进入");
		Intent intent=new Intent(getActivity(),RewardOffer.class);
		startActivity(intent);
	}
	public void showInfoDialog(View view){
		InfoDialog infoDialog=new InfoDialog(getActivity());
		infoDialog.show();
	}
	public void openTestCenter(View view){
		Intent intent=new Intent(getActivity(),TestCenterActivity.class);
		startActivity(intent);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String[] titles=MenuConfig.gridTitles;
		int icons[]=MenuConfig.gridIcons;
		GridMenuAdapter gridMenuAdapter=new GridMenuAdapter(this, titles, icons);
		gridView.setAdapter(gridMenuAdapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		
		// listIcons and listTitles are aligned by index and both hold eight entries; the loop
		// below pairs them by position.
		int[] listIcons={R.drawable.icon_rate,R.drawable.icon_remove,R.drawable.icon_taskcenter,
				R.drawable.icon_testcenter,R.drawable.icon_setting,R.drawable.icon_language,
				R.drawable.icon_share,R.drawable.icon_more};
		// The eighth title starts empty, and empty titles are skipped below, so when extras are
		// shown the list has seven rows. Without extras it gets an eighth, "more apps" row, and
		// the grid and banner are hidden.
		String[] listTitles={"五星一下","去除广告","任务中心","测试中心","音量设置","双语设置","分享应用",""};

		if(!showExtras){
			listTitles[7]="更多应用";
			listIcons[7]=R.drawable.icon_more_apps;
			gridView.setVisibility(View.GONE);
			bannerLayout.setVisibility(View.GONE);
		}
		
		menuAdapter=new MenuAdapter(this, getActivity());
		for(int i=0;i<listTitles.length;i++){
			if(!TextUtils.isEmpty(listTitles[i])){
				MenuItemEntry menuItem = new MenuItemEntry(this, listTitles[i], listIcons[i]);	
				menuAdapter.add(menuItem);
			}
		}
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read here so the value is fixed before onActivityCreated decides which rows and views to
		// show.
		showExtras=MenuConfig.showExtras;
		View view = inflater.inflate(R.layout.left_menu_frag, null);
		gridView=(GridView)view.findViewById(R.id.left_menu_fragment_grid);

		listView=(ListView)view.findViewById(R.id.left_menu_fragment_list);

		bannerLayout=(RelativeLayout)view.findViewById(R.id.left_menu_fragment_banner_container);

		return view;

	}


}
