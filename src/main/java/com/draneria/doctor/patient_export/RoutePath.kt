/*
 * Keeps the route strings for the patient module's screens as compile-time constants under
 * Activity, so callers name a screen by constant rather than by repeating the literal.
 */
package com.draneria.doctor.patient_export

object RoutePath {
    /**
     * Each path is /patient/ followed by the activity class name with a lower-case first letter.
     */
    object Activity {
        /**
         * 患者模块
         */
        const val groupHistoryPath = "/patient/groupHistoryActivity" // 历史分组
        const val groupPerson = "/patient/groupPersonActivity" // 人员列表
        const val groupManagePath = "/patient/groupManageActivity" // 分组管理
        const val groupSendPath = "/patient/groupSendActivity" // 群发消息
        const val groupSelect ="/patient/groupSelectActivity" //选择分组
        const val groupChangePath = "/patient/groupChangeActivity" // 切换分组
        const val patientDetailPath = "/patient/patientDetailActivity" // 患者详情
        const val nodeChangePath = "/patient/nodeChangeActivity" // 传播人员
        const val patientSelectPath = "/patient/patientSelectActivity" // 选择用户
    }
}
