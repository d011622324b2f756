/*
 * Carries a prescription record through an Android Parcel by hand-written serialization:
 * writeToParcel writes every field in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order. Nullable Int and Boolean fields are each preceded by a 0/1 presence
 * flag, and the child list gets a flag, then its size, then each item. Nothing marks where a field
 * starts, so any change to field order or encoding must be made in both methods, or every later
 * field is read from the wrong position.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class RecipeEntity(
    val auditInvalidTime: String? = null,//审方过期时间
    val birthday: String? = null,
    val buyStatus: Int? = null,
    val child: List<TemplateListEntity.Info>? = null,//开方医嘱
    val code: String? = null,
    val createTime: String? = null,//创建时间
    val chiefComplaint: String? = null,//主诉
    val diagnosis: String? = null,//诊断名
    val fromType: Int? = null,//1是默认模板来源 2是复诊开方 3是电子病历
    val opinion: String? = null,//审方意见
    val imgUrl: String? = null,//审方图片列表逗号分隔符
    val patientName: String? = null,
    val sendStatus: Boolean? = null,
    val sex: String? = null,
    val status: Int? = null,//1是待审核，2是有效的，3是无效的
    val diagnosisCode: String? = null,//诊断码
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auditInvalidTime)
        parcel.writeString(birthday)
        // A presence flag comes before the value, so buyStatus 5 writes 1 then 5, while null
        // writes only 0 and the reader must skip reading a value.
        if (buyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buyStatus)
        }
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader can read exactly that many; each item
            // must read back exactly what its own writeToParcel wrote, or the fields after the
            // list shift.
            parcel.writeInt(child.size)
            for (item in child) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(code)
        parcel.writeString(createTime)
        parcel.writeString(chiefComplaint)
        parcel.writeString(diagnosis)
        if (fromType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fromType)
        }
        parcel.writeString(opinion)
        parcel.writeString(imgUrl)
        parcel.writeString(patientName)
        if (sendStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after the flag: true writes 1,1, false writes 1,0,
            // and null writes just 0.
            parcel.writeInt(if (sendStatus) 1 else 0)
        }
        parcel.writeString(sex)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(diagnosisCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeEntity> {
        override fun createFromParcel(parcel: Parcel): RecipeEntity {
            val auditInvalidTime = parcel.readString()
            val birthday = parcel.readString()
            // The condition is evaluated first, so the flag is consumed before the value, which is
            // read only when the flag is nonzero.
            val buyStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val arrayList = ArrayList<TemplateListEntity.Info>(size)
                repeat(size) {
                    arrayList.add(TemplateListEntity.Info.CREATOR.createFromParcel(parcel))
                }
                arrayList
            }
            // Arguments are evaluated left to right, so these inline reads consume code through
            // diagnosisCode in the same order writeToParcel wrote them.
            return RecipeEntity(
                auditInvalidTime,
                birthday,
                buyStatus,
                list,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecipeEntity?> {
            return arrayOfNulls(size)
        }
    }


}
