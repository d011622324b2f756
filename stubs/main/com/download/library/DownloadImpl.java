// Stand-in for Justson Downloader (com.download.library, JitPack only): downloads with OkHttp.
package com.download.library;

import android.content.Context;

public final class DownloadImpl {

  private static volatile DownloadImpl instance;

  private final Context context;

  private DownloadImpl(Context context) {
    this.context = context.getApplicationContext();
  }

  public static DownloadImpl getInstance(Context context) {
    if (instance == null) {
      synchronized (DownloadImpl.class) {
        if (instance == null) {
          instance = new DownloadImpl(context);
        }
      }
    }
    return instance;
  }

  public static ResourceRequest with(Context context) {
    return getInstance(context).with();
  }

  public ResourceRequest url(String url) {
    return with().url(url);
  }

  private ResourceRequest with() {
    return new ResourceRequest(context);
  }
}
