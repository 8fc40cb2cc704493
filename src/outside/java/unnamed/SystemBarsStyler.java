/*
 * Colours the status and navigation bars and sets their light-bar flags for the window's content
 * view. Each bar takes its pack's primaryColor when its flag is true and defaultColor otherwise,
 * and its light flag is the inverse. So topIsPrimary = true gives primaryColor and
 * setLightStatusBars(false).
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsStyler implements BarColorsApplier {
	@Override
	public void applyBarColors(DimensionPair topColorPack, DimensionPair bottomColorPack, Window window, View switchContent, boolean topIsPrimary, boolean bottomIsPrimary) {
		// Each getClass call throws NullPointerException on a null argument, before the window is
		// touched.
		topColorPack.getClass();
		bottomColorPack.getClass();
		window.getClass();
		switchContent.getClass();

		WindowInsetsHelper.setDecorFitsSystemWindows(window, false);
		int statusBarColor =  topIsPrimary ? topColorPack.primaryColor : topColorPack.defaultColor;
		int navigationBarColor = bottomIsPrimary ? bottomColorPack.primaryColor : bottomColorPack.defaultColor;
		window.setStatusBarColor(statusBarColor);
		window.setNavigationBarColor(navigationBarColor);

		Logger2 insetsControllerCompat = new Logger2(switchContent);
		LocaleStorage statusBarCompat;
		int sdk = Build.VERSION.SDK_INT;
		// The helper class and its last argument depend on the API level, with separate branches
		// for 35 and up, 30 to 34, and below 30.
		if (sdk >= 35) {
			statusBarCompat = new LocaleStorageV35(window, insetsControllerCompat, 1);
		}
		else if (sdk >= 30) {
			statusBarCompat = new LocaleStorage(window, insetsControllerCompat, 1);
		}
		else {
			statusBarCompat = new LocaleStorage(window, insetsControllerCompat, 0);
		}
		statusBarCompat.setLightStatusBars(!topIsPrimary);
		statusBarCompat.setLightNavigationBars(!bottomIsPrimary);
	}
}
