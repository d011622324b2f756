/*
 * Shows the signed-in doctor's profile card and a menu of screens, and refreshes both in onResume.
 * Every clickable view shares one listener that switches on the tapped view. onResume reloads the
 * stored user info into the card and asks the presenter for the unread count, the signature state
 * and the certification. Those answers come back through the three View callbacks. The signature
 * answer is kept in signState and decides what a tap on the signature row does.
 */
package com.draneria.doctor.mine.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.lannevan.home_export.path.RoutePath
import com.draneria.base.dialog.isAgainSign
import com.draneria.base.task.Callback
import com.draneria.base.task.userInfoTask
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.MineContract
import com.draneria.doctor.mine.databinding.FragmentMineBinding
import com.draneria.doctor.mine.presenter.MinePresenter
import com.draneria.doctor.mine.view.activity.AboutActivity
import com.draneria.doctor.mine.view.activity.AuthActivity
import com.draneria.doctor.mine.view.activity.BankCardActivity
import com.draneria.doctor.mine.view.activity.CommentsActivity
import com.draneria.doctor.mine.view.activity.DiagnosisServiceActivity
import com.draneria.doctor.mine.view.activity.IncomeActivity
import com.draneria.doctor.mine.view.activity.MessageActivity
import com.draneria.doctor.mine.view.activity.QuickActivity
import com.draneria.doctor.mine.view.activity.SchedulingActivity
import com.draneria.doctor.mine.view.activity.SettingActivity
import com.draneria.doctor.mine.view.activity.SignatureActivity
import com.draneria.doctor.mine.view.activity.UserInfoActivity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPFragment
import com.draneria.utils.ScreenUtils

/**
 * 我的: the doctor's card, the unread messages and the menu of the mine screens.
 */
class MineFragment : BaseMVPFragment<MinePresenter, FragmentMineBinding>(), MineContract.View {

    /**
     * Last answer of the signature check made on each resume; a tap before it arrives takes it as
     * false.
     */
    private var signState = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Sizes viewPadding to the status bar so that the header starts below it.
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
        binding.btnChangeInfo.setOnClickListener(onClickListener)
        binding.btnMessage.setOnClickListener(onClickListener)
        binding.btnSetting.setOnClickListener(onClickListener)
        binding.menuView.run {
            // A row missing from this list gets no click handling, even though the when below has
            // a branch for it.
            listOf(llAuth, llAutoSignature, llBankCard, llComments, llDiagnosis, llHelp, llIncome,
                llQuick, llRecord, llRelation, llScheduling, llSignature, llSurvey)
                .forEach { it.setOnClickListener(onClickListener) }
        }
    }

    /**
     * Left empty because all loading happens in onResume.
     */
    override fun obtainData() {
    }

    /**
     * Created along with the fragment, so it exists before initView hands it out; binding is read
     * only when a tap comes, after the views exist. The when compares the tapped view with each
     * binding view and runs the one matching branch; any other view does nothing.
     */
    private val onClickListener = View.OnClickListener {
        val menu = binding.menuView
        when (it) {
            binding.btnChangeInfo -> startActivity(intent(activity, UserInfoActivity::class.java) {
                // Only the profile screen is sent a title extra.
                putExtra("title", getString(R.string.mine_user_info))
            })
            binding.btnMessage -> startActivity(Intent(activity, MessageActivity::class.java))
            binding.btnSetting -> startActivity(Intent(activity, SettingActivity::class.java))
            // The status screen itself moves on to the upload screen while nothing was sent yet.
            menu.llAuth -> startActivity(Intent(activity, AuthActivity::class.java))
            menu.llSignature -> clickSignature()
            menu.llDiagnosis -> startActivity(Intent(activity, DiagnosisServiceActivity::class.java))
            menu.llScheduling -> startActivity(Intent(activity, SchedulingActivity::class.java))
            menu.llIncome -> startActivity(Intent(activity, IncomeActivity::class.java))
            menu.llBankCard -> startActivity(Intent(activity, BankCardActivity::class.java))
            menu.llComments -> startActivity(Intent(activity, CommentsActivity::class.java))
            menu.llQuick -> startActivity(Intent(activity, QuickActivity::class.java))
            menu.llHelp -> startActivity(Intent(activity, AboutActivity::class.java))
            // The home module's screens are reached by their routes.
            menu.llAutoSignature -> ARouter.getInstance().build(RoutePath.Activity.autoSignPath).navigation()
            // This route is written as a literal path rather than a RoutePath constant.
            menu.llRecord -> ARouter.getInstance().build("/home/recordPageActivity").navigation()
            menu.llSurvey -> ARouter.getInstance().build(RoutePath.Activity.surveyPath).navigation()
            menu.llRelation -> ARouter.getInstance().build(RoutePath.Activity.relationUsPath).navigation()
        }
    }

    /**
     * A doctor who has signed already is asked first whether to sign again.
     */
    private fun clickSignature() {
        // With no earlier signature, the pad opens without a dialog.
        if (!signState) {
            startActivity(Intent(activity, SignatureActivity::class.java))
            return
        }
        val dialog = MaterialDialog(requireActivity())
        dialog.isAgainSign {
            // The dialog is closed before the pad starts, so it is gone when the user returns.
            dialog.dismiss()
            startActivity(Intent(activity, SignatureActivity::class.java))
        }.show()
    }

    /**
     * Reloads the card and the checks on every return, so changes made in the mine screens show.
     */
    override fun onResume() {
        super.onResume()
        // The card is filled only in success, from SPUtil.userInfoEntity rather than from anything
        // passed to the callback.
        userInfoTask(callback = object : Callback {
            override fun success() {
                // A null stored entity leaves the card showing what it already had.
                val entity = SPUtil.userInfoEntity ?: return
                // The corner radius is 30 dp converted to pixels.
                GlideUtil.loadImageCircle(binding.ivUser, entity.avatar ?: "", ScreenUtils.dp2px(30f))
                binding.tvUserName.text = entity.name
                binding.tvUserJobName.text = entity.titleName
                binding.tvUserHospital.text = entity.hospitalName
            }
        })
        // Each of these calls answers through its View callback below.
        presenter.unRead()
        presenter.getSignState()
        presenter.isAuth()
    }

    override fun getSignState(signState: Boolean) {
        this.signState = signState
    }

    /**
     * The certified badge shows beside the name once both certifications are done.
     */
    override fun isAuth(isAuth: Boolean) {
        binding.ivUserIcon.visibility = if (isAuth) View.VISIBLE else View.GONE
    }

    override fun unRead(count: Int) {
        binding.tvUnRead.visibility = if (count > 0) View.VISIBLE else View.GONE
        // A count of zero or less hides the badge; the text is still set.
        binding.tvUnRead.text = count.toString()
    }
}
