/*
 * Checks the three photo permissions for WebActivity and, when any is missing, requests all three
 * under one request code; the grant result then picks takePhoto, onTakeNever or onTakeDenied.
 * WebActivity has to pass its own onRequestPermissionsResult on to this object, or a granted
 * request never reaches takePhoto.
 */
package com.draneria.base.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Camera and storage permissions for WebActivity.takePhoto, with onTakeDenied after a refusal and
 * onTakeNever once the user chose "don't ask again". An object, since WebActivity calls it in the
 * Java form WebActivityPermissionsDispatcher.x(this).
 */
object WebActivityPermissionsDispatcher {

  private const val REQUEST_TAKEPHOTO = 0

  private val PERMISSION_TAKEPHOTO = arrayOf(
    "android.permission.CAMERA",
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.WRITE_EXTERNAL_STORAGE")

  /**
   * Takes the photo right away when every permission is already held; otherwise asks for them and
   * the photo waits for the result callback.
   */
  @JvmStatic
  fun takePhotoWithPermissionCheck(target: WebActivity) {
    if (PermissionUtils.hasSelfPermissions(target, *PERMISSION_TAKEPHOTO)) {
      target.takePhoto()
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
    }
  }

  @JvmStatic
  fun onRequestPermissionsResult(target: WebActivity, requestCode: Int, grantResults: IntArray) {
    // Only REQUEST_TAKEPHOTO is handled; results for any other request code fall through without a
    // callback.
    when (requestCode) {
      REQUEST_TAKEPHOTO -> {
        // Every entry must be granted; a single refusal, for instance camera refused while both
        // storage permissions are granted, counts as a denial.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
          target.takePhoto()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_TAKEPHOTO)) {
          // The system no longer shows the request, so only the settings page can grant it.
          target.onTakeNever()
        } else {
          target.onTakeDenied()
        }
      }
    }
  }
}
