// Stand-in for AndroidAutoSize (me.jessyan:autosize) CustomAdapt.
package me.jessyan.autosize.internal;

/** A screen that gives its own design size instead of the global one. */
public interface CustomAdapt {

  boolean isBaseOnWidth();

  float getSizeInDp();
}
