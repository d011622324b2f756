/*
 * Saves the business card image only once both external-storage permissions are held.
 * saveImgWithPermissionCheck saves at once or requests them, and onRequestPermissionsResult, fed
 * the grant results, saves or calls onDenied.
 */
@file:JvmName("BusinessCardActivityPermissionsDispatcher")

package com.draneria.doctor.home.view.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SAVEIMG = 0

private val PERMISSION_SAVEIMG = arrayOf(
  "android.permission.READ_EXTERNAL_STORAGE",
  "android.permission.WRITE_EXTERNAL_STORAGE")

fun BusinessCardActivity.saveImgWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SAVEIMG)) {
    saveImg()
  } else {
    // The request is asynchronous. Saving happens later, when the result arrives with request code
    // REQUEST_SAVEIMG.
    ActivityCompat.requestPermissions(this, PERMISSION_SAVEIMG, REQUEST_SAVEIMG)
  }
}

fun BusinessCardActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_SAVEIMG -> {
      // Saves only if every requested permission was granted; a denial goes to onDenied.
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        saveImg()
      } else {
        onDenied()
      }
    }
  }
}
