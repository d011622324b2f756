/*
 * Shows the questions of a follow-up survey in a list and sends the user's chosen options through
 * the presenter. obtainData requests the questions, and success fills the adapter and then asks
 * whether an answer was already submitted. isAddSuccess either shows the commit button, or hides
 * it, sets isClick off and asks for each question's saved options, which historySuccess marks as
 * selected. After a submit, addSuccess reloads the questions and the chain runs again.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.getFooterView
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.SurveyContract
import com.draneria.doctor.home.entity.QuestionDetailEntity
import com.draneria.doctor.home.entity.QuestionEntity
import com.draneria.doctor.home.presenter.SurveyPresenter
import com.draneria.doctor.home.view.adapter.QuestionAdapter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.draneria.doctor.home.databinding.ActivitySurveyBinding

/**
 * 随访问卷
 */
@Route(path = "/home/surveyActivity")
class SurveyActivity : BaseMVPActivity<SurveyPresenter, ActivitySurveyBinding>(),SurveyContract.View {

    /**
     * Built on first use, which is in initAdapter.
     */
    private val adapter: QuestionAdapter by lazy {
        QuestionAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.home_menu_survey_title))
        initAdapter()
    }

    override fun obtainData() {
        loadData()
        binding.btnCommit.setOnClickListener {
            add()
        }
    }

    private fun initAdapter() {
        // The footer and empty views are both built against rvQuestion.
        adapter.addFooterView(getFooterView(activity, binding.rvQuestion))
        adapter.setEmptyView(getEmptyView(activity, binding.rvQuestion))
        binding.rvQuestion.adapter=adapter
    }

    private fun loadData() {
        presenter.getData()
    }

    /**
     * Takes surveyId from the first question and collects every selected option of every question
     * into one entity.
     */
    private fun add(){
        var item=QuestionDetailEntity()
        if (adapter.data.size > 0) {
            item.surveyId=adapter.getItem(0).surveyId
            item.optionList= arrayListOf()
            for (data in adapter.data){
                var flag=false
                data.optionList?.forEach{   option ->
                 if (option.isSelect){
                     item.optionList?.add(QuestionDetailEntity.Option(optionId = option.id, optionName = option.name, questionId = option.questionId))
                     flag=true
                 }
                }
                // The first question with no selected option stops the submit with a prompt naming
                // it, so nothing is sent.
                if (!flag){
                    show("请选择${data.name}")
                    return
                }
            }
        }
        presenter.add(item)
    }

    private fun loadHistory(surveyId:String){
        presenter.questionOption(surveyId)
    }

    private fun isAdd(){
        presenter.isAdd()
    }

    /**
     * 成功获取问卷信息
     */
    override fun success(list: List<QuestionEntity>) {
        // An empty result keeps the current list and skips the submitted check.
        if(list.size<1) return
        adapter.setList(list)
        isAdd()
    }

    override fun addSuccess() {
        loadData()
    }

    override fun isAddSuccess(isAdd: Boolean) {
        if (isAdd){
            binding.btnCommit.visibility=View.GONE
            adapter.isClick=false
            adapter.data.forEach {
                // Questions without a surveyId are skipped, and each of the others sends its own
                // request.
                loadHistory(it.surveyId?:return@forEach)
            }
        }else{
            binding.btnCommit.visibility=View.VISIBLE
        }
    }

    override fun historySuccess(list: List<QuestionDetailEntity.Option>) {
        var index=0
        adapter.data.forEach {
            index++
            for (data in list){
                // Within the matched question, only the option whose id equals the saved optionId
                // stays selected.
                if (it.id==data.questionId){
                    it.optionList?.forEach { option ->
                        option.isSelect=option.id==data.optionId
                    }
                    // index has already been incremented, so index-1 is this question's position
                    // in data.
                    adapter.notifyItemChanged(index-1)
                }
            }
        }
    }
}
