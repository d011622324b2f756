/*
 * Route path constants grouped into Service, Activity and Fragment objects. Every value is a
 * two-segment string beginning with "/home/". All entries are const vals, so they are inlined at
 * each use and can appear in annotation arguments.
 */
package com.lannevan.home_export.path

/**
 * A path names one target, so a new constant needs a value not already used in any of the groups
 * below.
 */
object RoutePath {
    /**服务**/
    object Service {
        /** 上传 **/
        const val ossService = "/home/ossService"

        /** 更新地区字典 **/
        const val areaService = "/home/areaService"

        /** IM **/
        const val imService = "/home/imService"
    }

    /**活动**/
    object Activity {

        /**
         * All values shown here are distinct. Most names end in Path, but articleList does not and
         * is used as it stands.
         */
        const val addCommonDrugsPath = "/home/addCommonDrugsActivity"
        const val addDrugPath = "/home/addDrugListActivity"
        const val commonDrugsPath = "/home/commonDrugsActivity"
        const val consultationPath = "/home/consultationActivity"
        const val dosePath = "/home/doseActivity"
        const val invitePath = "/home/inviteActivity"
        const val relationUsPath = "/home/relationUsActivity"
        const val strategyPath = "/home/strategyActivity"
        const val surveyPath = "/home/surveyActivity"
        const val templateAddPath = "/home/templateAddActivity"
        const val templatePath = "/home/templateListActivity"
        const val businessCardPath = "/home/businessCardActivity"
        const val solicitationListPath = "/home/solicitationListActivity"
        const val articleList = "/home/articleListActivity"
        const val articleMinePath = "/home/articleMineActivity"
        const val articleDraftPath = "/home/articleDraftActivity"
        const val articlePublishPath = "/home/articlePublishActivity"
        const val autoSignPath = "/home/autoSignActivity"  //活动签到
        const val meetingSignInPath = "/home/meetingSignInActivity"   //会议签到签退
        const val meetingDetailPath = "/home/meetingDetailActivity"   //会议详情
        const val meetingCalendarSignPath = "/home/meetingCalendarSignActivity" //会议签到
    }

    /**Fragment**/
    object Fragment {
        /**
         * The only entry in the Fragment group.
         */
        const val homePath = "/home/homeFragment"
    }
}
