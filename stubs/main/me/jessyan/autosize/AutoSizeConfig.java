// Stand-in for AndroidAutoSize (me.jessyan:autosize) AutoSizeConfig.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import me.jessyan.autosize.unit.UnitsManager;

/**
 * Global settings. The global design size comes from the manifest meta-data design_width_in_dp
 * and design_height_in_dp (360 x 640 when absent).
 */
public final class AutoSizeConfig {
  private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
  private static final String KEY_DESIGN_HEIGHT = "design_height_in_dp";
  private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

  private final UnitsManager unitsManager = new UnitsManager();
  private boolean customFragment;
  private boolean excludeFontScale;
  private int designWidthInDp;
  private int designHeightInDp;

  private AutoSizeConfig() {
  }

  public static AutoSizeConfig getInstance() {
    return INSTANCE;
  }

  public AutoSizeConfig setCustomFragment(boolean customFragment) {
    // Only stored, never read; the library then adapts Fragments that implement CustomAdapt.
    this.customFragment = customFragment;
    return this;
  }

  public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
    this.excludeFontScale = excludeFontScale;
    return this;
  }

  public UnitsManager getUnitsManager() {
    return unitsManager;
  }

  boolean isExcludeFontScale() {
    return excludeFontScale;
  }

  int getDesignWidthInDp(Context context) {
    readDesignSize(context);
    return designWidthInDp;
  }

  int getDesignHeightInDp(Context context) {
    readDesignSize(context);
    return designHeightInDp;
  }

  private void readDesignSize(Context context) {
    if (designWidthInDp > 0) {
      return;
    }
    // The library has no such fallback and throws at init when design_width_in_dp is missing.
    designWidthInDp = 360;
    designHeightInDp = 640;
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if (info.metaData != null) {
        designWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH, designWidthInDp);
        designHeightInDp = info.metaData.getInt(KEY_DESIGN_HEIGHT, designHeightInDp);
      }
    } catch (PackageManager.NameNotFoundException ignored) {
      // keeps the defaults
    }
  }
}
