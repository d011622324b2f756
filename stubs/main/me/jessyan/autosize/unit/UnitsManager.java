// Stand-in for AndroidAutoSize (me.jessyan:autosize) UnitsManager.
package me.jessyan.autosize.unit;

/** Which units the density conversion touches: dp (density) and sp (scaledDensity). */
public class UnitsManager {
  private boolean supportDP = true;
  private boolean supportSP = true;

  public UnitsManager setSupportDP(boolean supportDP) {
    this.supportDP = supportDP;
    return this;
  }

  public UnitsManager setSupportSP(boolean supportSP) {
    this.supportSP = supportSP;
    return this;
  }

  public boolean isSupportDP() {
    return supportDP;
  }

  public boolean isSupportSP() {
    return supportSP;
  }
}
