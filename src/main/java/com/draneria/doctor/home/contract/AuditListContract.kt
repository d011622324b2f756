/*
 * Pairs an empty model with a view that takes one list of audit list entries.
 */
package com.draneria.doctor.home.contract

import com.draneria.doctor.home.entity.AuditListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuditListContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {

        fun success(list: List<AuditListEntity>)

    }

}
