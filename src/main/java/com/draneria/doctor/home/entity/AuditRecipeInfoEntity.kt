/*
 * Lets this record be passed between Android components by flattening it into a Parcel and
 * rebuilding it in the same order. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep. The nullable list and Boolean each get a 1/0 presence marker before their data, while
 * the plain strings rely on Parcel's own null handling.
 */
package com.draneria.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class AuditRecipeInfoEntity(
    val avatar: String? = null,
    val birthday: String? = null,
    val child: List<TemplateListEntity.Info>? = null,
    val diagnosis: String? = null,
    val doctorCheckTime: String? = null,
    val doctorName: String? = null,
    val patientName: String? = null,
    val reason: String? = null,
    val sex: String? = null,
    val modifiableHours:Boolean? = false,
    val conOrderId:String? = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(birthday)
        // A 0 marker means null. A 1 is followed by the entry count, so an empty list (marker 1,
        // count 0) reads back as empty, not null.
        if (child ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(child.size)
            for (info in child) {
                // Each entry is written inline by Info itself, with no marker of its own, so the
                // reader must decode exactly size entries via Info.CREATOR.
                info.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(diagnosis)
        parcel.writeString(doctorCheckTime)
        parcel.writeString(doctorName)
        parcel.writeString(patientName)
        parcel.writeString(reason)
        parcel.writeString(sex)
        // Layout is marker then value: null writes [0], true writes [1, 1] and false writes [1,
        // 0].
        if (modifiableHours ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (modifiableHours) 1 else 0)
        }
        parcel.writeString(conOrderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuditRecipeInfoEntity> {
        override fun createFromParcel(parcel: Parcel): AuditRecipeInfoEntity {
            val avatar = parcel.readString()
            val birthday = parcel.readString()

            // Only 0 means null here; any other marker is treated as a present list.
            val readInt = parcel.readInt()
            var child : MutableList<TemplateListEntity.Info>? = null
          when(readInt){
              0-> child = null
              else->{
                   val size = parcel.readInt()
                   child = mutableListOf()
                  for (item in 0 until size){
                      child.add(TemplateListEntity.Info.CREATOR.createFromParcel(parcel))
                  }
              }
          }
            // These reads resume right after the last list entry, so one mis-sized entry shifts
            // every later field.
            val diagnosis = parcel.readString()
            val doctorCheckTime = parcel.readString()
            val doctorName = parcel.readString()
            val patientName = parcel.readString()
            val reason = parcel.readString()
            val sex = parcel.readString()
            val modifiableHours : Boolean? = if(parcel.readInt() != 0){
                parcel.readInt() != 0
            }else{
                null
            }
            val conOrderId = parcel.readString()
            // Arguments are positional and must follow the constructor's declared order.
            return AuditRecipeInfoEntity(avatar,birthday,child,diagnosis,doctorCheckTime,doctorName,patientName,reason,sex,modifiableHours,conOrderId)
        }

        override fun newArray(size: Int): Array<AuditRecipeInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
