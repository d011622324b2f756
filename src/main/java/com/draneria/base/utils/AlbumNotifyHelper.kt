/*
 * One-shot media scan with no MIME type and no completion listener; the application context keeps
 * the scan from holding an Activity.
 */
package com.draneria.base.utils

import android.content.Context
import android.media.MediaScannerConnection

object AlbumNotifyHelper {

    /**
     * Has the media scanner index [filePath] so a saved picture shows in the album.
     */
    fun scanFile(context: Context, filePath: String) {
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(filePath), null, null)
    }
}
