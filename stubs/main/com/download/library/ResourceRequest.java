// Stand-in for Justson Downloader's request (com.download.library, JitPack only): one download into a target file.
package com.download.library;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

public class ResourceRequest {

  private static final OkHttpClient CLIENT = new OkHttpClient();

  private final Context context;
  private File target;
  private String url;
  private boolean uniquePath = true;
  private boolean forceDownload;
  private boolean autoOpen;

  ResourceRequest(Context context) {
    this.context = context;
  }

  /** A file, or a folder that gets the file named after the URL. */
  public ResourceRequest target(File target) {
    this.target = target;
    return this;
  }

  public ResourceRequest target(String target) {
    return target(new File(target));
  }

  /** True puts a random part in the file name, so no download overwrites another. */
  public ResourceRequest setUniquePath(boolean uniquePath) {
    this.uniquePath = uniquePath;
    return this;
  }

  /** False reuses a file already at the target instead of downloading again. */
  public ResourceRequest setForceDownload(boolean forceDownload) {
    this.forceDownload = forceDownload;
    return this;
  }

  /** The notification progress bar; the stand-in shows none. */
  public ResourceRequest setEnableIndicator(boolean enableIndicator) {
    return this;
  }

  /** Opens the file when done, unless the listener's onResult has handled it (returned true). */
  public ResourceRequest autoOpenIgnoreMD5() {
    autoOpen = true;
    return this;
  }

  public ResourceRequest url(String url) {
    this.url = url;
    return this;
  }

  /** Downloads on a worker thread; the listener hears the result on the main thread. */
  public void enqueue(@Nullable DownloadListenerAdapter listener) {
    Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      File file = null;
      Throwable error = null;
      try {
        file = download();
      } catch (IOException | RuntimeException e) {
        error = e;
      }
      File result = file;
      Throwable throwable = error;
      main.post(() -> {
        Uri path = result != null ? Uri.fromFile(result) : null;
        // The listener only ever gets this one onResult call, with no start or progress callbacks,
        // unlike the library, whose listener also hears progress while the file downloads.
        boolean handled = listener != null
            && listener.onResult(throwable, path, url, new Extra());
        if (!handled && autoOpen && result != null) {
          open(result);
        }
      });
    }, "Downloader").start();
  }

  /** Blocking download; null when it failed. */
  public File get() {
    try {
      return download();
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  private File download() throws IOException {
    File file = targetFile();
    if (!forceDownload && file.isFile() && file.length() > 0) {
      return file;
    }
    Request request = new Request.Builder().url(url).build();
    try (Response response = CLIENT.newCall(request).execute()) {
      ResponseBody body = response.body();
      if (!response.isSuccessful() || body == null) {
        throw new IOException("HTTP " + response.code() + " " + url);
      }
      File parent = file.getParentFile();
      if (parent != null && !parent.exists() && !parent.mkdirs()) {
        throw new IOException("cannot create " + parent);
      }
      File part = new File(file.getPath() + ".part");
      try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
        sink.writeAll(body.source());
      }
      if (file.exists() && !file.delete() || !part.renameTo(file)) {
        throw new IOException("cannot write " + file);
      }
    }
    return file;
  }

  private File targetFile() {
    String name = Uri.parse(url).getLastPathSegment();
    if (name == null || name.isEmpty()) {
      name = "download";
    }
    File file;
    if (target == null) {
      File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
      file = new File(new File(dir, "Download"), name);
    } else if (target.isDirectory()) {
      file = new File(target, name);
    } else {
      file = target;
    }
    if (uniquePath) {
      file = new File(file.getParentFile(), UUID.randomUUID().toString().replace("-", "").substring(0, 8)
          + "_" + file.getName());
    }
    return file;
  }

  private void open(File file) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    Intent intent = new Intent(Intent.ACTION_VIEW)
        .setDataAndType(UriUtils.file2Uri(file), type != null ? type : "*/*")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException ignored) {
      // nothing opens this type
    }
  }
}
