// Stand-in for Justson Downloader's Extra (com.download.library, JitPack only): only the type the listener receives.
package com.download.library;

public class Extra {

  Extra() {
  }
}
