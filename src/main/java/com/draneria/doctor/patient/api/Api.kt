/*
 * Gathers relative endpoint paths for patient and group features as compile-time constants, which
 * is what lets Retrofit annotations such as those in ApiPatient take them as arguments.
 */
package com.draneria.doctor.patient.api

object Api {
    /**
     * Each path starts with a slash, so Retrofit resolves it from the host root of the base URL.
     */
    const val groupList = "/hospital/doctor/group/getDoctorGroupList"//分组列表

    const val groupGroup = "/hospital/doctor/group/updateGroupSort"//分组排序

    const val changeGroup = "/hospital/doctor/group/updatePatientGroup"//分组修改

    const val deleteGroup = "/hospital/doctor/group/delGroup"//分组删除

    const val addGroup = "/hospital/doctor/group/addGroup"//添加分组

    const val groupPatientList = "/hospital/doctor/group/getGroupPatientList"//分组患者列表

    const val patientAllList = "/hospital/doctor/group/getGroupPatientIdList"//患者集合

    const val patientDetail = "/hospital/doctor/patient/getPatientDetail"//患者详情

    const val changeNode = "/hospital/doctor/patient/updateRemark"//修改备注

    const val patientRecord = "/hospital/doctor/con/order/getPatientConRecord"//会诊记录

    const val groupHistory = "/hospital/doctor/patient/getMassList"//群发历史

    const val groupHistoryDetail = "/hospital/doctor/patient/getMassDetail/{id}"//群发历史详情

    const val sendCount = "/hospital/doctor/patient/count"//群发发送条数

    const val sendGroupMsg = "/hospital/doctor/patient/sendMass"//确定群发
}
