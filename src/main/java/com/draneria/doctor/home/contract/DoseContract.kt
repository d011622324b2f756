/*
 * Pairs an empty model with a view that takes drug details, a total passed as a String, and three
 * dictionary lists.
 */
package com.draneria.doctor.home.contract

import com.draneria.base.entity.DictionaryEntity
import com.draneria.doctor.home.entity.DrugDetailEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface DoseContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
        fun success(entity: DrugDetailEntity)
        /**
         * Takes the dictionary entries with a separate string list; nothing here ties the two
         * lists' lengths or order, and dosage and usage have the same shape.
         */
        fun frequency(entity: List<DictionaryEntity>, dialogList: List<String>)
        fun dosage(entity: List<DictionaryEntity>, dialogList: List<String>)
        fun usage(entity: List<DictionaryEntity>, dialogList: List<String>)
        fun totalSuccess(total: String)
    }
}
