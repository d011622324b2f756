// Stand-in for AndroidAutoSize (me.jessyan:autosize) AutoSizeCompat.
package me.jessyan.autosize;

import android.content.res.Resources;

/** Converts the density of one Resources object, e.g. from an overridden getResources(). */
public final class AutoSizeCompat {

  private AutoSizeCompat() {
  }

  public static void autoConvertDensity(Resources resources, int sizeInDp, boolean isBaseOnWidth) {
    AutoSize.convert(resources, sizeInDp, isBaseOnWidth);
  }
}
