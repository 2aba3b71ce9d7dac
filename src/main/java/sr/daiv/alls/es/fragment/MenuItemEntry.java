package sr.daiv.alls.es.fragment;

/**
 * One entry of the left menu's list: a title and an icon.
 */
public class MenuItemEntry {
	final String title;
	final int icon;

	public MenuItemEntry(FragmentLeftMenu fragment, String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	@Override
	public String toString() {
		return title;
	}
}
