/*
 * Builds a scheduling dialog with morning, afternoon and evening sections. Each section has a
 * start/end time pair, an on/off switch and a list of 15-minute slots the user can tick.
 * showScheduling fills each section through initAm, initPm and initNight, which set default times
 * and hand off to initLayout. initLayout wires two bottom-sheet time pickers made by showTime and
 * rebuilds the slot list from initTime whenever a pick changes. The slot lists that initLayout
 * returns are the ones showScheduling filters on confirm, so they are mutated in place, never
 * replaced.
 */
package com.draneria.doctor.mine.view.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.contrarywind.view.WheelView
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.entity.CalendarBean
import com.draneria.doctor.mine.entity.SchedulingEntity
import com.draneria.doctor.mine.view.adapter.ArrayWheelAdapter
import com.draneria.doctor.mine.view.adapter.SchedulingAdapter

/**
 * Prefills each section from calendarBean's month entity. A period's saved times string is used
 * only when its status equals 1; otherwise an empty string is passed, which ticks no slot and
 * leaves the count at 0 (see initLayout). Without a month entity, null is passed, with the same
 * effect.
 */
fun MaterialDialog.showScheduling(calendarBean: CalendarBean? = null, selectCallback: SelectCallback): MaterialDialog {
    customView(R.layout.dialog_scheduling, noVerticalPadding = true)
    cornerRadius(8f)
    cancelable(false)
    var listAm: MutableList<SchedulingEntity> = mutableListOf()
    var listPm: MutableList<SchedulingEntity> = mutableListOf()
    var listNight: MutableList<SchedulingEntity> = mutableListOf()
    if (calendarBean?.schedulingMonthEntity != null) {
        listAm = initAm(if (calendarBean.schedulingMonthEntity!!.amStatus != null && calendarBean.schedulingMonthEntity!!.amStatus == 1) calendarBean.schedulingMonthEntity!!.amTimes else "")
        listPm = initPm(if (calendarBean.schedulingMonthEntity!!.pmStatus != null && calendarBean.schedulingMonthEntity!!.pmStatus == 1) calendarBean.schedulingMonthEntity!!.pmTimes else "")
        listNight = initNight(if (calendarBean.schedulingMonthEntity!!.evStatus != null && calendarBean.schedulingMonthEntity!!.evStatus == 1) calendarBean.schedulingMonthEntity!!.evTimes else "")
    } else {
        listAm = initAm()
        listPm = initPm()
        listNight = initNight()
    }

    // Filled on confirm and declared outside the click handler, so the same instances go to
    // selectCallback and to the per-period callbacks.
    val listAmTrue = ArrayList<SchedulingEntity>()
    val listPmTrue = ArrayList<SchedulingEntity>()
    val listNightTrue = ArrayList<SchedulingEntity>()

    val switchAm = findViewById<SwitchCompat>(R.id.switchAm)
    val switchPm = findViewById<SwitchCompat>(R.id.switchPm)
    val switchNight = findViewById<SwitchCompat>(R.id.switchNight)

    val tvConfirm = findViewById<AppCompatTextView>(R.id.tvConfirm)
    val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancel)

    val tvAmStartTime = findViewById<AppCompatTextView>(R.id.tvAmStartTime)
    val tvAmEndTime = findViewById<AppCompatTextView>(R.id.tvAmEndTime)

    val tvPmStartTime = findViewById<AppCompatTextView>(R.id.tvPmStartTime)
    val tvPmEndTime = findViewById<AppCompatTextView>(R.id.tvPmEndTime)

    val tvNightStartTime = findViewById<AppCompatTextView>(R.id.tvNightStartTime)
    val tvNightEndTime = findViewById<AppCompatTextView>(R.id.tvNightEndTime)


    tvCancel.setOnClickListener {
        dismiss()
    }
    // Dismisses first, then reports. selectCallback gets every section's switch state, ticked
    // slots and displayed start/end text. Then one call per period follows, carrying just the
    // switch state and the ticked slots.
    tvConfirm.setOnClickListener {
        listAm?.forEach {
            if (it.isSelect) {
                listAmTrue.add(it)
            }
        }
        listPm?.forEach {
            if (it.isSelect) {
                listPmTrue.add(it)
            }
        }
        listNight?.forEach {
            if (it.isSelect) {
                listNightTrue.add(it)
            }
        }
        dismiss()
        selectCallback.selectCallback(
            switchAm.isChecked,
            listAmTrue,
            tvAmStartTime.text.toString(),
            tvAmEndTime.text.toString(),
            switchPm.isChecked,
            listPmTrue,
            tvPmStartTime.text.toString(),
            tvPmEndTime.text.toString(),
            switchNight.isChecked,
            listNightTrue,
            tvNightStartTime.text.toString(),
            tvNightEndTime.text.toString()
        )
        selectCallback.amCallback(switchAm.isChecked, listAmTrue)
        selectCallback.pmCallback(switchPm.isChecked, listPmTrue)
        selectCallback.nightCallback(switchNight.isChecked, listNightTrue)
    }
    // The dialog is returned configured but not shown.
    return this
}

/**
 * Single-wheel picker listing times from startTime to endTime, both included, in intervalTime
 * steps (initTime with isBefore false). Confirm hands the chosen string to callback. This only
 * configures the dialog; initLayout shows it later when a time text view is clicked.
 */
fun MaterialDialog.showTime(startTime: String, endTime: String, intervalTime: Int = 15, callback: (String) -> Unit) {
    customView(R.layout.dialog_time, noVerticalPadding = true)
    cornerRadius(8f)
    cancelable(false)

    val wheel = findViewById<WheelView>(R.id.wheelTime)

    val tvConfirm = findViewById<AppCompatTextView>(R.id.tvConfirm)
    val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancel)

    wheel.setCyclic(false)

    val list = initTime(startTime, endTime, intervalTime)
    wheel.adapter = ArrayWheelAdapter(list)

    // Tracks the wheel position from selection events; if the wheel is never moved, confirm
    // reports the first entry.
    var index = 0
    wheel.setOnItemSelectedListener {
        index = it
    }
    tvCancel.setOnClickListener {
        dismiss()
    }
    tvConfirm.setOnClickListener {
        callback.invoke(list[index])
        dismiss()
    }
}

// 按间隔生成 startTime 到 endTime 之间的时间点（HH:mm）
private fun initTime(
    startTime: String, endTime: String, intervalTime: Int, isBefore: Boolean = false
): ArrayList<String> {
    // Both strings are parsed as hour:minute with toInt, so a value without a colon or with
    // non-numeric parts throws.
    val startTimeList = startTime.split(":")
    val endTimeList = endTime.split(":")

    val list = ArrayList<String>()

    // When both times share an hour, minutes are stepped one by one and only multiples of
    // intervalTime produce an entry; the printed minute is taken from i, so "08:15"-"08:45"
    // yields "08:15","08:30".
    if (startTimeList[0].toInt() == endTimeList[0].toInt()) {
        var i = startTimeList[1].toInt()
        val j = endTimeList[1].toInt()

        // Equal or reversed minutes within one hour give an empty list, and the end minute itself
        // is never emitted because the loop stops at j - 1.
        if (i < j) {
            var k = 0

            while (true) {
                if (i % intervalTime == 0) {
                    // k counts minutes already emitted; once it reaches 60, further multiples are
                    // dropped.
                    if (k == 60) {
                        //这个时间不会出现
                    } else {
                        val m = fillTime(startTimeList[0].toInt()) + ":" + fillTime(i)
                        list.add(m)
                        k += intervalTime
                    }
                } else {
                    //排除不是15的倍数
                }
                if (i >= j - 1)
                    break;
                i = i + 1
            }
        }
    } else {
        // When the hours differ, each hour from start to end is walked, and m + 1 candidate
        // minutes are emitted starting at n, stepping by intervalTime. A start hour later than the
        // end hour gives an empty list.
        var h = startTimeList[0].toInt()
        val endH = endTimeList[0].toInt()

        if (h <= endH) {
            while (true) {
                var m = 0
                var n = 0

                // The end hour is matched first and covers minutes 0 to the end minute. The start
                // hour runs from its own minute to the top of the hour, and middle hours cover the
                // full 0 to 60 range.
                when (h) {
                    endTimeList[0].toInt() -> {
                        m = endTimeList[1].toInt() / intervalTime
                    }
                    startTimeList[0].toInt() -> {
                        m = (60 - (startTimeList[1].toInt())) / intervalTime
                        n = startTimeList[1].toInt()
                    }
                    else -> {
                        m = 60 / intervalTime
                        n = 0
                    }
                }
                // isBefore drops the end time itself. Trace for "08:00"-"12:00" at 15: hours 8 to
                // 11 each get m = 4, n = 0,15,30,45,60 with 60 skipped, so four slots each. Hour
                // 12 gets m = 0, reduced to -1, so nothing, leaving 16 slots from 08:00 to 11:45.
                // Without isBefore, 12:00 is appended.
                if (isBefore && h == endTimeList[0].toInt()) {
                    m -= 1
                }


                if (m >= 0) {
                    for (k in 0..m) {
                        // n reaches 60 on the last step of a full hour; that instant is emitted as
                        // the next hour's :00 instead.
                        if (n == 60) {

                        } else {
                            val timeTemp = fillTime(h) + ":" + fillTime(n)
                            list.add(timeTemp)
                        }
                        n += intervalTime
                    }
                }
                if (h == endH) {
                    break
                }
                h = h + 1
            }
        }
    }
    return list
}

/**
 * Pads to two digits, e.g. 8 -> "08" and 13 -> "13"; used for both hours and minutes.
 */
private fun fillTime(hour: Int): String {
    return if (hour < 10) "0$hour" else "$hour"
}

/**
 * Default morning window is 08:00-12:00. The start picker offers 08:00-11:45 and the end picker
 * 08:15-12:00, so each picker stops one 15-minute step short of the opposite bound.
 */
private fun MaterialDialog.initAm(amStr: String? = null): MutableList<SchedulingEntity> {
    val tvAmStartTime = findViewById<AppCompatTextView>(R.id.tvAmStartTime)
    val tvAmEndTime = findViewById<AppCompatTextView>(R.id.tvAmEndTime)
    val tvAmNum = findViewById<AppCompatTextView>(R.id.tvAmNum)
    val rvAm = findViewById<RecyclerView>(R.id.rvAm)
    val switchAm = findViewById<SwitchCompat>(R.id.switchAm)

    // These texts must be set before initLayout runs, because it reads them to build the initial
    // slot list.
    tvAmStartTime.text = "08:00"
    tvAmEndTime.text = "12:00"
    tvAmNum.text = String.format(context.getString(R.string.mine_number), "0")

    return initLayout(context,
        "08:00", "08:15", "11:45", "12:00",
        tvAmStartTime, tvAmEndTime, tvAmNum, rvAm,
        switchAm, amStr
    )
}

/**
 * Same as initAm, for the afternoon window 13:00-18:00.
 */
private fun MaterialDialog.initPm(pmStr: String? = null): MutableList<SchedulingEntity> {
    val tvPmStartTime = findViewById<AppCompatTextView>(R.id.tvPmStartTime)
    val tvPmEndTime = findViewById<AppCompatTextView>(R.id.tvPmEndTime)
    val tvPmNum = findViewById<AppCompatTextView>(R.id.tvPmNum)
    val rvPm = findViewById<RecyclerView>(R.id.rvPm)
    val switchPm = findViewById<SwitchCompat>(R.id.switchPm)

    tvPmStartTime.text = "13:00"
    tvPmEndTime.text = "18:00"
    tvPmNum.text = String.format(context.getString(R.string.mine_number), "0")

    return initLayout(
        context,
        "13:00", "13:15", "17:45", "18:00",
        tvPmStartTime, tvPmEndTime, tvPmNum, rvPm,
        switchPm, pmStr
    )
}

/**
 * Same as initAm, for the evening window 18:00-23:00, which starts where the afternoon window
 * ends.
 */
private fun MaterialDialog.initNight(nightStr: String? = null): MutableList<SchedulingEntity> {
    val tvNightStartTime = findViewById<AppCompatTextView>(R.id.tvNightStartTime)
    val tvNightEndTime = findViewById<AppCompatTextView>(R.id.tvNightEndTime)
    val tvNightNum = findViewById<AppCompatTextView>(R.id.tvNightNum)
    val rvNight = findViewById<RecyclerView>(R.id.rvNight)
    val switchNight = findViewById<SwitchCompat>(R.id.switchNight)

    tvNightStartTime.text = "18:00"
    tvNightEndTime.text = "23:00"
    tvNightNum.text = String.format(context.getString(R.string.mine_number), "0")

    return initLayout(context,
        "18:00", "18:15", "22:45", "23:00",
        tvNightStartTime, tvNightEndTime, tvNightNum, rvNight,
        switchNight, nightStr
    )
}

/**
 * Wires one section. It builds the slot list between the displayed start and end times, ticks
 * slots found in the comma-separated selectNumStr and shows the tick count in tvNum. It also hooks
 * up both pickers and the switch. It returns the list object that the pickers later clear and
 * refill, so the caller's reference stays current.
 */
private fun initLayout(
    context: Context,

    startDialogFrom: String,
    endDialogFrom: String,
    startDialogTo: String,
    endDialogTo: String,

    tvStartTime: AppCompatTextView,
    tvEndTime: AppCompatTextView,
    tvNum: AppCompatTextView,

    rv: RecyclerView,
    isSwitch: SwitchCompat? = null,
    selectNumStr: String? = null
): MutableList<SchedulingEntity> {
    val list = ArrayList<SchedulingEntity>()
    val adapter = SchedulingAdapter()

    // Created once per section; showTime configures them below, and they appear on text-view
    // clicks.
    val startDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
    val endDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))

    var selected = 0
    // The initial count is the number of comma-separated entries, e.g. "08:00,08:15" gives 2. A
    // null or empty string keeps 0; for "" the split yields [""], which matches no slot.
    val selectedList = selectNumStr?.split(",")
    if (!selectNumStr.isNullOrEmpty()) {
        selected = selectedList?.size ?: 0
    }
    tvNum.text = String.format(context.getString(R.string.mine_number), selected.toString())

    // Turning the switch off unticks every slot and resets the count; turning it on changes
    // nothing.
    isSwitch?.setOnCheckedChangeListener { _, isChecked ->
        if (!isChecked) {
            adapter.data.forEach {
                it.isSelect = false
            }
            selected = 0
            tvNum.text = String.format(context.getString(R.string.mine_number), selected.toString())
            adapter.notifyDataSetChanged()
        }
    }

    // Picking a new start rebuilds the slots for the new range with nothing ticked and resets the
    // count. list is cleared in place rather than reassigned because showScheduling keeps this
    // reference.
    startDialog.showTime(startDialogFrom, startDialogTo, 15) {
        tvStartTime.text = it
        list.clear()
        val entities = initTime(tvStartTime.text.toString(), tvEndTime.text.toString(), 15, true)
        for (entity in entities) {
            list.add(SchedulingEntity(false, entity))
        }
        selected = 0
        tvNum.text = String.format(context.getString(R.string.mine_number), selected.toString())
        adapter.setList(list)
    }
    // Mirrors the start picker, for the end time.
    endDialog.showTime(endDialogFrom, endDialogTo, 15) {
        tvEndTime.text = it
        list.clear()
        val entities = initTime(tvStartTime.text.toString(), tvEndTime.text.toString(), 15, true)
        for (entity in entities) {
            list.add(SchedulingEntity(false, entity))
        }
        selected = 0
        tvNum.text = String.format(context.getString(R.string.mine_number), selected.toString())
        adapter.setList(list)
    }
    tvStartTime.setOnClickListener {
        startDialog.show()
    }
    tvEndTime.setOnClickListener {
        endDialog.show()
    }

    // Initial slots come from the default texts set by initAm, initPm or initNight. A slot is
    // ticked only if its exact HH:mm string appears in selectNumStr.
    val listTime = initTime(tvStartTime.text.toString(), tvEndTime.text.toString(), 15, true)
    listTime.forEach {
        list.add(SchedulingEntity(selectedList?.contains(it) == true, it))
    }
    rv.adapter = adapter

    // Clicks are ignored while the switch is off; when no switch is passed, every click toggles.
    // selected is shared with the switch and picker callbacks, which reset it to 0.
    adapter.setOnItemClickListener { a, _, i ->
        if (isSwitch?.isChecked == false) {
            return@setOnItemClickListener
        }
        val entity = a.data[i] as SchedulingEntity
        entity.isSelect = !entity.isSelect
        if (entity.isSelect) {
            selected++
        } else {
            selected--
        }
        tvNum.text = String.format(context.getString(R.string.mine_number), selected.toString())
        a.notifyItemChanged(i)
    }

    adapter.setList(list)
    return list
}
