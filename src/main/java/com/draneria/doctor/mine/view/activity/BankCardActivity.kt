/*
 * Screen for viewing and editing bank card details. obtainData asks the presenter for the card
 * info, and success fills the five text fields and remembers the record id. The toolbar save
 * button rebuilds a CardInfoEntity from the fields and hands it to the presenter. updateSuccess
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.BankCardContract
import com.draneria.doctor.mine.databinding.ActivityBankCardBinding
import com.draneria.doctor.mine.entity.CardInfoEntity
import com.draneria.doctor.mine.presenter.BankCardPresenter
import com.draneria.mvp.BaseMVPActivity

class BankCardActivity : BaseMVPActivity<BankCardPresenter, ActivityBankCardBinding>(), BankCardContract.View {

    /**
     * Holds the id from the last loaded entity, and stays null if saving happens before any load
     * succeeds.
     */
    var id: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.mine_card_info))
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = getString(R.string.mine_save)
        tvBarRight.setOnClickListener { updateInfo() }
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadData() {
        presenter.cardInfo()
    }

    private fun updateInfo() {
        val bankCardId = binding.editBankCard.text.toString()
        val bankNo = binding.editBankName.text.toString()
        val bank = binding.editNewBankName.text.toString()
        val fullName = binding.editMasterBankName.text.toString()
        val idCardNo = binding.editPersonCard.text.toString()

        // Arguments are positional, so their order must match CardInfoEntity's constructor
        // parameters.
        val entity = CardInfoEntity(bank, bankNo, bankCardId, fullName, this.id, idCardNo)

        presenter.updateInfo(entity)
    }

    override fun success(entity: CardInfoEntity) {
        this.id = entity.id
        binding.editBankCard.setText(entity.cardId)
        binding.editBankName.setText(entity.bankName)
        binding.editNewBankName.setText(entity.bankAddress)
        binding.editMasterBankName.setText(entity.fullName)
        binding.editPersonCard.setText(entity.idCardNo)
    }

    override fun updateSuccess() {
        // Lets the launching screen know the card was saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
