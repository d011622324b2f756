/*
 * Supplies only the model for the meeting sign-in screen; it sends no requests and keeps no
 * disposables.
 */
package com.draneria.doctor.home.presenter

import com.draneria.doctor.home.contract.MeetingSignInContract
import com.draneria.doctor.home.model.MeetingSignInModel
import com.draneria.mvp.BaseMVPPresenter

class MeetingSignInPresenter : BaseMVPPresenter<MeetingSignInContract.View, MeetingSignInContract.Model>() {
    override fun createModel(): MeetingSignInContract.Model = MeetingSignInModel()
}
