/*
 * Holds an order record (patient, department, price and payment fields) and lets Android pass it
 * between components by flattening it into a Parcel. writeToParcel emits the fields in constructor
 * order, writing strings directly and nullable ints behind a 0/1 presence flag.
 * CREATOR.createFromParcel reads that same sequence back into the constructor. The two methods
 * share only this layout, so adding, removing or reordering a field means changing both in step.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class OrderIdEntity(
    val code: String? = "",
    val consultType: Int? = null,
    val createTime: String? = null,
    val deptName: String? = null,
    val patientBirthday: String? = null,
    val patientName: String? = null,
    val patientPhone: String? = null,
    val patientSex: String? = null,
    val payMode: Int? = null,
    val payPrice: Int? = null,
    val paytime: String? = null,
    val price: Int? = null,
    val reducePrice: Int? = null,
    val status: Int? = null
) : Parcelable {

    /**
     * The write order here is the whole contract: createFromParcel reads values by position, so
     * one mismatch shifts every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // nullable ints are written as a presence flag followed by the value
        if (consultType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consultType)
        }
        parcel.writeString(createTime)
        parcel.writeString(deptName)
        parcel.writeString(patientBirthday)
        parcel.writeString(patientName)
        parcel.writeString(patientPhone)
        parcel.writeString(patientSex)
        if (payMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payMode)
        }
        if (payPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payPrice)
        }
        parcel.writeString(paytime)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        if (reducePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reducePrice)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it compiles to the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<OrderIdEntity> {
        override fun createFromParcel(parcel: Parcel): OrderIdEntity {
            // Each nullable int reads its flag first and reads a value only when the flag is
            // nonzero. For example, consultType 3 was written as 1 then 3 and comes back as 3. A
            // null was written as a lone 0, so the next read starts at createTime.
            return OrderIdEntity(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<OrderIdEntity?> {
            return arrayOfNulls(size)
        }
    }
}
