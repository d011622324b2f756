/*
 * Holds the home screen's model and view types inside a class; of the two, only the model declares
 * a method, and it maps one String to another.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.DoctorMsgEntity
import com.draneria.doctor.home.entity.IntroEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

class HomeContract {
    interface IHomeModel : IBaseModel {
        /**
         * Takes and returns plain strings, so any parsing is left to the implementation and its
         * caller.
         */
        fun getHomeList(params: String): String
    }

    interface IHomeView : IBaseView {
        fun doctorMsgList(list: List<DoctorMsgEntity>)
        fun homeListSuccess(data: String)
        fun isAuth(url: String)
        fun listIntro(list: List<IntroEntity>)
    }

}
