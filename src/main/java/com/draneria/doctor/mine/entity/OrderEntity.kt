/*
 * Holds one order record with patient details, price, status and a year-month string, and
 * implements Parcelable so it can be passed between Android components. writeToParcel writes the
 * nine fields in declaration order, and createFromParcel reads them back in that same order as
 * positional constructor arguments. The three Int? fields are each written as a flag, with the
 * value following only when it is present.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class OrderEntity(
    val consultType: Int? = null,
    val createTime: String? = null,
    val id: String? = null,
    val patientBirthday: String? = null,
    val patientName: String? = null,
    val patientSex: String? = null,
    val payPrice: Int? = null,
    val status: Int? = null,
    val yearMonth: String? = null
): Parcelable {

    /**
     * This stream begins with consultType's flag, while MessageEntity's begins with a string. Each
     * class's reader matches only its own writer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
        if (consultType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consultType)
        }
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeString(patientBirthday)
        parcel.writeString(patientName)
        parcel.writeString(patientSex)
        // payPrice and status sit next to each other in the stream. If payPrice is null and status
        // is 2, the writer writes 0, 1, 2. The reader takes 0 as null, then takes 1 and reads 2.
        if (payPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payPrice)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(yearMonth)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderEntity> {
        override fun createFromParcel(parcel: Parcel): OrderEntity {
            // Each if expression reads one int when the field is null and two when it holds a
            // value, which keeps the position in step with the writer.
            return OrderEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderEntity?> {
            return arrayOfNulls(size)
        }
    }
}
