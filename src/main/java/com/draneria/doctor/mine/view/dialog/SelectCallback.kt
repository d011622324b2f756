package com.draneria.doctor.mine.view.dialog

import com.draneria.doctor.mine.entity.SchedulingEntity

/**
 * Every method has an empty default body, so an implementer overrides only the callbacks it needs.
 * The others silently do nothing.
 */
interface SelectCallback {

    /**
     * 选择回调
     * @param amIsOpen 上午是否选中
     * @param amList 上午数据
     * @param amStartTime 上午开始时间
     * @param amEndTime 上午结束时间
     * @param pmIsOpen 下午是否选中
     * @param pmList 下午数据
     * @param pmStartTime 下午开始时间
     * @param pmEndTime 下午结束时间
     * @param nightIsOpen 晚上是否选中
     * @param nightList 晚上数据
     * @param nightStartTime 晚上开始时间
     * @param nightEndTime 晚上结束时间
     */
    fun selectCallback(
        amIsOpen: Boolean, amList: MutableList<SchedulingEntity>, amStartTime: String, amEndTime: String,
        pmIsOpen: Boolean, pmList: MutableList<SchedulingEntity>, pmStartTime: String, pmEndTime: String,
        nightIsOpen: Boolean, nightList: MutableList<SchedulingEntity>, nightStartTime: String, nightEndTime: String
    ) {

    }

    /**
     * 上午回调
     * @param isOpen 是否选中
     * @param list 数据
     */
    fun amCallback(isOpen: Boolean, list: MutableList<SchedulingEntity>) {

    }

    /**
     * 下午回调
     * @param isOpen 是否选中
     * @param list 数据
     */
    fun pmCallback(isOpen: Boolean, list: MutableList<SchedulingEntity>) {

    }

    /**
     * 晚上回调
     * @param isOpen 是否选中
     * @param list 数据
     */
    fun nightCallback(isOpen: Boolean, list: MutableList<SchedulingEntity>) {

    }

}
