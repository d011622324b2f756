/*
 * Holds an income summary (a current month, its revenue, and order and revenue totals) plus a list
 * of Record rows, and moves it through a Parcel. writeToParcel and createFromParcel walk the
 * fields in the same fixed order: two Strings, two flagged Ints, a flagged and sized Record list,
 * and then a final flagged Int. Record nests inside and parcels itself the same way. The outer
 * reader hands the shared Parcel to Record.CREATOR once for each row.
 */
package com.draneria.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class IncomeEntity(val id: String? = null, val nowMonth: String? = null, val nowMonthRevenue: Int? = null,
                        val orderTotal: Int? = null, val recordList: MutableList<Record>? = null,
                        val revenueTotal: Int? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(nowMonth)
            // Nullable Ints put a 1/0 presence flag before the value. A null field takes one int
            // slot and a present one takes two; for example, 350 writes 1 then 350.
            if (nowMonthRevenue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(nowMonthRevenue)
            }
            if (orderTotal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderTotal)
            }
            // The size goes before the rows because Records are written back to back with nothing
            // marking where they end.
            if (recordList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(recordList.size)
                for (record in recordList) {
                    record.writeToParcel(this, flags)
                }
            }
            if (revenueTotal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(revenueTotal)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<IncomeEntity> {

            override fun createFromParcel(source: Parcel): IncomeEntity {
                val id = source.readString()
                val nowMonth = source.readString()
                val nowMonthRevenue = if (source.readInt() == 0) null else source.readInt()
                val orderTotal = if (source.readInt() == 0) null else source.readInt()
                // Each branch reads exactly what the matching write produced. Reading in any other
                // order would shift every later field, so revenueTotal would pick up Record data.
                val recordList = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val tempList = ArrayList<Record>(size)
                    for (i in 0 until size) {
                        tempList.add(Record.CREATOR.createFromParcel(source))
                    }
                    tempList
                }
                val revenueTotal = if (source.readInt() == 0) null else source.readInt()
                return IncomeEntity(id, nowMonth, nowMonthRevenue, orderTotal, recordList, revenueTotal)
            }

            override fun newArray(size: Int): Array<IncomeEntity?> = arrayOfNulls(size)
        }
    }

    /**
     * One dated row of order and revenue totals, parcelled as a String and two flagged Ints so it
     * can sit inside IncomeEntity's parcel.
     */
    data class Record(val nowDate: String? = null, val orderTotal: Int? = null, val revenueTotal: Int? = null) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(nowDate)
                if (orderTotal == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(orderTotal)
                }
                if (revenueTotal == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(revenueTotal)
                }
            }
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Record> {
                // Left-to-right argument evaluation reads nowDate, then orderTotal's flag and
                // value, then revenueTotal's, mirroring writeToParcel.
                override fun createFromParcel(source: Parcel) = Record(source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt())

                override fun newArray(size: Int): Array<Record?> = arrayOfNulls(size)
            }
        }
    }
}
