/*
 * Holds the token data returned by a login and makes it Parcelable so it can be passed between
 * Android components. writeToParcel and createFromParcel must handle the fields in the same order,
 * or values would land in the wrong fields.
 */
package com.draneria.doctor.login.entity

import android.os.Parcel
import android.os.Parcelable

data class LoginEntity(
    val access_token: String?,
    val expires_in: Int?,
    val refresh_token: String?,
    val scope: String?,
    val token_type: String?,
    val temp_pwd: String?,
    val im_id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        // null marker first, then the value when present
        if (expires_in == null) {
            // Example: expires_in = 7200 writes 1 and then 7200, while null writes only 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expires_in)
        }
        parcel.writeString(refresh_token)
        parcel.writeString(scope)
        parcel.writeString(token_type)
        parcel.writeString(temp_pwd)
        parcel.writeString(im_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks up the Creator under that name.
     */
    companion object CREATOR : Parcelable.Creator<LoginEntity> {
        override fun createFromParcel(parcel: Parcel): LoginEntity {
            // Reads the fields in write order. The marker int is read first, so the second readInt
            // runs only when a value follows. readString()!! for im_id throws if a null string is
            // stored there.
            return LoginEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoginEntity?> {
            return arrayOfNulls(size)
        }
    }


}
