/*
 * Models one survey question with its options; each option carries a mutable isSelect flag that
 * the screen toggles as the doctor answers.
 */
package com.draneria.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A question of the doctor questionnaire and its options.
 */
@Parcelize
data class QuestionEntity(
    val id: String? = null,
    val name: String? = null,
    val surveyId: String? = null,
    val optionList: List<Option>? = null,
) : Parcelable {
    /**
     * isSelect defaults to false, so every option starts unchosen.
     */
    @Parcelize
    data class Option(
        val id: String? = null,
        val name: String? = null,
        val questionId: String? = null,
        var isSelect: Boolean = false,
    ) : Parcelable
}
