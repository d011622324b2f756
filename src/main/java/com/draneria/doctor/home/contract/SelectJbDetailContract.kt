/*
 * Pairs an empty model with a view that takes one list of IdAndNameEntity items.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SelectJbDetailContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {

        fun success(list: List<IdAndNameEntity>)

    }

}
