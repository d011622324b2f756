/*
 * Carries a template record (diagnosis fields, a list of Info items and a selection flag) between
 * Android components through hand-written Parcel code. The outer writeToParcel writes its own
 * fields and calls each Info's writeToParcel inline, so both formats form one continuous stream.
 * Each CREATOR rebuilds an object by reading that stream in exactly the order it was written.
 * Adding, removing or reordering any field means changing the writer and the reader together.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * isSelect is a var with a default, so it can be toggled after construction; it is still written
 * to and read from the parcel.
 */
data class TemplateListEntity(
    val code: String?,
    val diagnosis: String?,
    val diagnosisCode: String?,
    val id: String?,
    val info: List<Info>?,
    val name: String?,
    val remarks: String?,
    val templateType: String?,
    val templateTypeId: String?,
    var isSelect: Boolean = false
) : Parcelable {

    data class Info(

        val days: Int? = null,
        val frequency: String? = null,
        val frequencyId: String? = null,
        val groupNumber: Int? = null,
        val imgUrl: String? = null,
        val id: String? = null,
        val price: Int? = null,
        val sgDosage: Double? = null,
        val sgDosageUnit: String? = null,
        val sgDosageUnitId: String? = null,
        val shopName: String? = null,
        val skuId: String? = null,
        val skuName: String? = null,
        val name: String? = null,
        val specs: String? = null,
        val total: Int? = null,
        val totalUnit: String? = null,
        val totalUnitId: String? = null,
        val usaged: String? = null,
        val usagedId: String? = null,
        val usageId: String? = null
    ) : Parcelable {

        // Nullable numbers are written as a presence flag (0/1) followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Field order here must match the constructor argument order in createFromParcel
            // below, since the parcel stores no field names.
            if (days == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(days)
            }
            parcel.writeString(frequency)
            parcel.writeString(frequencyId)
            if (groupNumber == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(groupNumber)
            }
            parcel.writeString(imgUrl)
            parcel.writeString(id)
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(price)
            }
            // sgDosage is the one number written with writeDouble, so the reader must use
            // readDouble for this slot or every later field shifts.
            if (sgDosage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(sgDosage)
            }
            parcel.writeString(sgDosageUnit)
            parcel.writeString(sgDosageUnitId)
            parcel.writeString(shopName)
            parcel.writeString(skuId)
            parcel.writeString(skuName)
            parcel.writeString(name)
            parcel.writeString(specs)
            if (total == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(total)
            }
            parcel.writeString(totalUnit)
            parcel.writeString(totalUnitId)
            parcel.writeString(usaged)
            parcel.writeString(usagedId)
            parcel.writeString(usageId)
        }

        /**
         * Returning 0 declares that no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                // Kotlin evaluates constructor arguments left to right, so each positional read
                // consumes the parcel in the same order writeToParcel produced it. For days = 3
                // the reader sees flag 1 then 3; for days = null it sees only 0.
                return Info(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Array elements start as null and are filled by the framework.
             */
            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(diagnosis)
        parcel.writeString(diagnosisCode)
        parcel.writeString(id)
        // Presence flag, then size and items
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Items are written inline without a class name, so the reader must call Info.CREATOR
            // directly rather than a generic Parcelable reader.
            parcel.writeInt(info.size)
            for (item in info) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(remarks)
        parcel.writeString(templateType)
        parcel.writeString(templateTypeId)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateListEntity> {
        override fun createFromParcel(parcel: Parcel): TemplateListEntity {
            // Arguments are read in declaration order, relying on left to right evaluation to
            // match writeToParcel.
            return TemplateListEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Info.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Used by the framework to size arrays of this type.
         */
        override fun newArray(size: Int): Array<TemplateListEntity?> {
            return arrayOfNulls(size)
        }
    }

}
