/*
 * Measures and clears the app's internal and external cache directories, plus the picture-selector
 * library's cache when clearing. Sizes are summed by walking each directory recursively and shown
 * as an MB.KB string. Clearing deletes files depth-first and stops a directory at its first failed
 * deletion.
 */
package com.draneria.doctor.mine.utils

import android.content.Context
import android.os.Environment
import com.luck.picture.lib.manager.PictureCacheManager
import java.io.File

object CacheDataManager {

    /**
     * 获取缓存的大小
     */
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)

        // External cache counts only when storage is mounted, and externalCacheDir can still be
        // null, so it is skipped then.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let {
                cacheSize += getFolderSize(it)
            }
        }
        return getFormatSize(cacheSize)
    }

    /**
     * 获取文件夹大小
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File): Long {
        var folderSize: Long = 0
        // listFiles()!! throws if the file is not a readable directory; subdirectories recurse and
        // files add their byte length.
        for (child in file.listFiles()!!) {
            folderSize += if (child.isDirectory) getFolderSize(child) else child.length()
        }
        return folderSize
    }

    /**
     * 格式化单位，整数部分为 MB，小数点后为剩余的 KB 数
     */
    fun getFormatSize(size: Long): String {
        val kiloByte = size / 1024
        // Example: 1,572,864 bytes gives 1,536 KB, which is 1 MB with 512 KB left over, so the
        // result is "1.512M".
        return "${(kiloByte / 1024).toInt()}.${(kiloByte % 1024).toInt()}M"
    }

    /**
     * 清除app缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        //清除相册缓存
        cleanPictureCache(context)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 清除相册选择的缓存
     */
    private fun cleanPictureCache(context: Context) {
        PictureCacheManager.deleteAllCacheDirFile(context)
        PictureCacheManager.deleteAllCacheDirRefreshFile(context)
    }

    /**
     * 删除文件
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            // Children are deleted before their directory, since a non-empty directory cannot be
            // deleted; the first failure returns false at once.
            for (child in dir.list()!!) {
                val success = deleteDir(File(dir, child))
                if (!success)
                    return false
            }
        }
        // A null directory yields false; files and emptied directories return the result of
        // delete().
        return dir?.delete() ?: false
    }

}
