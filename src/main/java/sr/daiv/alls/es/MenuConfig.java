package sr.daiv.alls.es;

/**
 * What the left menu shows: with extras, a grid of these entries and the banner.
 */
public class MenuConfig {
	public static boolean showExtras = true;
	public static String[] gridTitles = {"广场首页", "关于"};
	public static int[] gridIcons = {R.drawable.icon_home, R.drawable.icon_about};
}
