/*
 * Moves six nullable strings through a Parcel with no presence markers, since writeString and
 * readString already carry null. Reading and writing share no state, so their order is the only
 * contract.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class CardEntity(
     val avatar: String?   =   null,
 val   hospitalName:String?   =   null,
 val   id:String?   =   null,
  val   name:String?   =   null,
    val qrcode:String?   =   null,
    val titleName:String?   =   null
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(hospitalName)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(qrcode)
        parcel.writeString(titleName)
    }

    override fun describeContents(): Int {
       return 0
    }
    /**
     * The six reads fill the constructor positionally, so they must follow writeToParcel's order:
     * avatar, hospitalName, id, name, qrcode, titleName.
     */
    companion object CREATOR : Parcelable.Creator<CardEntity> {
        override fun createFromParcel(parcel: Parcel): CardEntity {
            return CardEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The array starts with every slot null, ready for the framework to fill.
         */
        override fun newArray(size: Int): Array<CardEntity?> {
            return arrayOfNulls(size)
        }
    }

}
