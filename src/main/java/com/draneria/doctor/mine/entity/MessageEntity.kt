/*
 * Holds one message record whose fields are all nullable, and implements Parcelable so it can be
 * passed between Android components. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order into the constructor's positional
 * arguments. Strings go through writeString and readString, and the two Int? fields go through a
 * flag followed by an optional value. Any added or reordered field must change both methods the
 * same way, or every later read lands on the wrong data.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class MessageEntity (
    val content: String? = null,
    val createTime: String? = null,
    val id: String? = null,
    val moduleType: Int? = null,
    val parentId: String? = null,
    val sendUserId: String? = null,
    val sendUserImg: String? = null,
    val sendUserName: String? = null,
    val status: Int? = null,
    val title: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(createTime)
        parcel.writeString(id)
        // nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
        if (moduleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moduleType)
        }
        parcel.writeString(parentId)
        parcel.writeString(sendUserId)
        parcel.writeString(sendUserImg)
        parcel.writeString(sendUserName)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageEntity> {
        override fun createFromParcel(parcel: Parcel): MessageEntity {
            // The arguments are positional, so the reads must follow the write order exactly. For
            // moduleType = 3 the writer wrote 1 then 3, so the flag read returns 1 and the next
            // read returns 3. A null moduleType wrote only 0, so no value is read for it.
            return MessageEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * The returned array has the requested size and every slot set to null.
         */
        override fun newArray(size: Int): Array<MessageEntity?> {
            return arrayOfNulls(size)
        }
    }

}
