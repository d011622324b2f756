/*
 * A single shared callback that closes whatever dialog it is given; it serves as the cancel button
 * of the end-consultation dialog.
 */
package com.draneria.doctor.home.patient.view.activity.chat

import com.afollestad.materialdialogs.MaterialDialog

internal object DismissDialogAction : (MaterialDialog) -> Unit {

    /**
     * This one shared instance only dismisses the dialog it is given.
     */
    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.dismiss()
    }

}
