// Stand-in for Justson Downloader's DownloadListenerAdapter (com.download.library, JitPack only).
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {

  /**
   * Called once the download ended: throwable is null on success and path the file's Uri.
   * Returning true means the caller handled the file, so it is not opened automatically.
   */
  public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
    return false;
  }
}
