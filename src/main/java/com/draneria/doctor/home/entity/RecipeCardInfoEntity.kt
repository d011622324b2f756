/*
 * Carries one recipe card's patient, diagnosis, status and child-item fields and lets Android move
 * it between components through a Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order, because a Parcel holds bare values with no field names.
 * Nullable Ints and the child list are preceded by a 0/1 presence flag. Each child item is written
 * and read by TemplateListEntity.Info's own parceling code.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class RecipeCardInfoEntity(
        val auditInvalidTime: String? = null,
        val birthday: String? = null,
        val buyStatus: Int? = null,
        val child: List<TemplateListEntity.Info>? = null,
        val code: String? = null,
        val createTime: String? = null,
        val diagnosis: String? = null,
        val imgUrl: String? = null,
        val patientName: String? = null,
        val sex: String? = null,
        val status: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.auditInvalidTime)
        parcel.writeString(this.birthday)
        // A flag of 0 means null and 1 means a value follows, so the reader can restore null
        // rather than inventing a number; for example buyStatus 3 is written as 1 then 3.
        if (this.buyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.buyStatus)
        }
        if (this.child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many Info records to read; an
            // empty list writes 1 then 0 and comes back empty, not null.
            parcel.writeInt(this.child.size)
            for (info in this.child) {
                info.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(this.code)
        parcel.writeString(this.createTime)
        parcel.writeString(this.diagnosis)
        parcel.writeString(this.imgUrl)
        parcel.writeString(this.patientName)
        parcel.writeString(this.sex)
        if (this.status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.status)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeCardInfoEntity> = object : Parcelable.Creator<RecipeCardInfoEntity> {
            // Reads happen in exactly the order writeToParcel wrote them, and reordering either
            // side shifts every later read onto the wrong field.
            override fun createFromParcel(parcel: Parcel): RecipeCardInfoEntity {
                val auditInvalidTime = parcel.readString()
                val birthday = parcel.readString()
                val buyStatus = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
                val child: MutableList<TemplateListEntity.Info>? = if (parcel.readInt() == 0) null else {
                    val _tmpChild = parcel.readInt()
                    val _tChild: MutableList<TemplateListEntity.Info> = ArrayList(_tmpChild)
                    // When the size is 0 the range 0..-1 is empty, so no items are read.
                    for (i in 0.._tmpChild - 1) {
                        _tChild.add(TemplateListEntity.Info.CREATOR.createFromParcel(parcel))
                    }
                    _tChild
                }
                val code = parcel.readString()
                val createTime = parcel.readString()
                val diagnosis = parcel.readString()
                val imgUrl = parcel.readString()
                val patientName = parcel.readString()
                val sex = parcel.readString()
                val status = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
                return RecipeCardInfoEntity(auditInvalidTime, birthday, buyStatus, child, code, createTime, diagnosis, imgUrl, patientName, sex, status)
            }

            override fun newArray(size: Int): Array<RecipeCardInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
