/*
 * Formats Double amounts as text in the default locale: up to two decimals without grouping,
 * exactly two decimals, or grouped thousands with up to two decimals.
 */
package com.draneria.utils

import java.text.DecimalFormat
import java.text.NumberFormat

object MoneyUtils {
    fun showMoney(money: Double): String {
        val nf = NumberFormat.getInstance()
        nf.isGroupingUsed = false
        nf.maximumFractionDigits = 2
        return nf.format(money)
    }

    fun moneuCom(value: Double): String {
        // Always prints two decimals, e.g. 5.0 becomes "5.00" and 1234.567 becomes "1234.57".
        val decimalFormat = DecimalFormat("###############0.00")
        return decimalFormat.format(value)
    }

    fun moneyWithComma(money: Double): String {
        return DecimalFormat("#,##0.##").format(money)
    }
}
