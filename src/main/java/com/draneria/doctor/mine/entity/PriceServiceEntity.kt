package com.draneria.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The doctor's consultation services: prices in fen and whether each is open. A field left null is
 * not sent when the entity is posted.
 */
@Parcelize
data class PriceServiceEntity(
    val fastPrice: Int? = null,
    val fastStatus: Boolean? = null,
    val imgPrice: Int? = null,
    val imgStatus: Boolean? = null,
    val voicePrice: Int? = null,
    val voiceStatus: Boolean? = null,
    val videoPrice: Int? = null,
    val videoStatus: Boolean? = null,
    val remoteStatus: Boolean? = null
) : Parcelable
