// Stand-in for AndroidAutoSize (me.jessyan:autosize) AutoSize.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.UnitsManager;

/**
 * Rewrites DisplayMetrics so that the screen's width (or height) in dp equals the design size:
 * density = screen px / design dp.
 */
public final class AutoSize {

  private AutoSize() {
  }

  /** Applies the global design size from AutoSizeConfig, always based on the width. */
  public static void autoConvertDensityOfGlobal(Activity activity) {
    AutoSizeConfig config = AutoSizeConfig.getInstance();
    autoConvertDensity(activity, config.getDesignWidthInDp(activity), true);
  }

  static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
    convert(activity.getResources(), sizeInDp, isBaseOnWidth);
    convert(activity.getApplication().getResources(), sizeInDp, isBaseOnWidth);
  }

  static void convert(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
    DisplayMetrics metrics = resources.getDisplayMetrics();
    AutoSizeConfig config = AutoSizeConfig.getInstance();
    UnitsManager units = config.getUnitsManager();
    int screenPx = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
    float targetDensity = screenPx / sizeInDp;
    // Unlike the library, Configuration.screenWidthDp, screenHeightDp and xdpi (for pt, in and mm)
    // stay unchanged.
    if (units.isSupportDP()) {
      metrics.density = targetDensity;
      metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
    }
    if (units.isSupportSP()) {
      float fontScale = config.isExcludeFontScale() ? 1f : resources.getConfiguration().fontScale;
      metrics.scaledDensity = targetDensity * fontScale;
    }
  }
}
