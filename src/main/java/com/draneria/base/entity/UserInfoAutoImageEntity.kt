/*
 * Pairs a map from integer keys to lists of LocalMedia with an imageCode, and flattens both into a
 * Parcel. The layout is the map size, then for each entry its key, its list size and each media
 * item, and imageCode last. Reading rebuilds a LinkedHashMap, so entries keep the order in which
 * they were written.
 */
package com.draneria.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia

data class UserInfoAutoImageEntity(
  var path: Map<Int, List<LocalMedia>>,
  var imageCode: Int
) : Parcelable {
  private constructor(parcel: Parcel) : this(
    parcel.readInt().let { size ->
      val map = LinkedHashMap<Int, List<LocalMedia>>(size)
      repeat(size) {
        val key = parcel.readInt()
        val count = parcel.readInt()
        val value = ArrayList<LocalMedia?>(count)
        repeat(count) {
          value.add(parcel.readParcelable(UserInfoAutoImageEntity::class.java.classLoader))
        }
        map[key] = value as List<LocalMedia>
      }
      map
    },
    parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(path.size)
    // For example, {1: [a, b]} with imageCode 5 writes 1, 1, 2, a, b, 5.
    path.forEach { (key, value) ->
      parcel.writeInt(key)
      parcel.writeInt(value.size)
      for (media in value) {
        parcel.writeParcelable(media, flags)
      }
    }
    // imageCode follows the whole map, so the reader must consume every entry before it can read
    // this value.
    parcel.writeInt(imageCode)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<UserInfoAutoImageEntity> {
      override fun createFromParcel(parcel: Parcel): UserInfoAutoImageEntity {
        return UserInfoAutoImageEntity(parcel)
      }

      override fun newArray(size: Int): Array<UserInfoAutoImageEntity?> {
        return arrayOfNulls(size)
      }
    }
  }
}
