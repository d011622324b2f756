/*
 * Holds the route strings for screens in the mine module, grouped by kind of destination, so
 * callers reuse one constant instead of repeating the literal.
 */
package com.draneria.doctor.mine_export.path

object RoutePath {
    /**
     * Every path has two segments, and the first is always /mine. Each value is a const val, so it
     * is inlined into callers at compile time and those callers must be rebuilt after a change.
     */
    object Activity {
        const val aboutPath = "/mine/aboutActivity"
        const val quickPath = "/mine/quickActivity"
        const val editQuickPath = "/mine/editQuickActivityActivity"
        const val incomePath = "/mine/incomeActivity"
        const val incomeDetailPath = "/mine/incomeDetailActivity"
        const val incomeOrderPath = "/mine/incomeOrderActivity"
        const val diagnosisPricePath = "/mine/diagnosisPriceActivity"
        const val diagnosisServicePath = "/mine/diagnosisServiceActivity"
        const val commentsPath = "/mine/commentsActivity"
        const val settingPath = "/mine/settingActivity"
        const val userInfoPath = "/mine/userInfoActivity"
        const val userInfoEditorPath = "/mine/userInfoEditorActivity"
        const val userInfoNamePath = "/mine/userInfoNameActivity"
        const val bankCardPath = "/mine/bankCardActivity"
        const val authChangePath = "/mine/authChangeActivity"
        const val authPath = "/mine/authActivity"
        const val authDownloadPath = "/mine/authDownloadActivity"
        /**
         * This path differs from authDownloadPath only in its second segment, so the two name
         * distinct destinations.
         */
        const val authDownloadTwoPath = "/mine/authDownloadTwoActivity"
        const val selectAreaPath = "/mine/selectAreaActivity"
        const val selectHospitalPath = "/mine/selectHospitalActivity"
        const val selectFieldPath = "/mine/selectFieldActivity"
        const val selectDepartmentPath = "/mine/selectDepartmentActivity"
        const val selectPositionPath = "/mine/selectPositionActivity"
    }

    object Fragment {
    }

    object Service {
    }

}
