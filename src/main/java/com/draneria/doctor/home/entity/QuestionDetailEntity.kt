/*
 * Pairs a survey id with the chosen options, both mutable so a screen can fill them before
 * sending.
 */
package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The doctor's answers to a questionnaire: sent when finishing it, read back as its options.
 */
@Parcelize
data class QuestionDetailEntity(
    var surveyId: String? = null,
    var optionList: MutableList<Option>? = null,
) : Parcelable {
    /**
     * One chosen option, tied back to its question by questionId.
     */
    @Parcelize
    data class Option(
        val optionId: String? = null,
        val optionName: String? = null,
        val questionId: String? = null,
    ) : Parcelable
}
