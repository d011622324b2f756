/*
 * Display formatters for age, sex and price; each extension has a @JvmName twin so Java calls
 * distinct statics such as ageOf, sexOf and f2yOf.
 */
package com.draneria.base.utils

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Age in whole years from a "yyyy-MM-dd" birthday (anything after the date is ignored), e.g.
 * "30岁"; an empty or unreadable birthday gives "".
 */
fun String?.age(): String {
    if (isNullOrEmpty()) return ""
    val date = try {
        // Non-lenient parsing rejects impossible dates, such as a 30th of February, instead of
        // rolling them over.
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply { isLenient = false }.parse(this)
    } catch (e: ParseException) {
        null
    } ?: return ""
    val birth = Calendar.getInstance().apply { time = date }
    val today = Calendar.getInstance()
    // For a birthday on the 15th, checked on the 14th of the same month, the year difference drops
    // by one.
    var years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
    // One year less until this year's birthday has come.
    if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
        (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
    ) years--
    return "${years.coerceAtLeast(0)}岁"
}

@JvmName("ageOf")
fun age(birthday: String?): String = birthday.age()

/**
 * Sex code to text: "1" is 男, "0" (the doctor's profile) and "2" (patients) are 女; none or an
 * unknown code gives "".
 */
fun String?.sex(): String = when (this) {
    "1" -> "男"
    "0", "2" -> "女"
    else -> ""
}

/**
 * Goes through the string form, so 1 gives 男, 2 gives 女 and null gives "".
 */
fun Int?.sex(): String = this?.toString().sex()

@JvmName("sexOf")
fun sex(sex: String?): String = sex.sex()

@JvmName("sexOf")
fun sex(sex: Int?): String = sex.sex()

/**
 * Fen to yuan with two decimals, e.g. 1250 → "12.50"; null counts as 0.
 */
fun Int?.f2y(): String = (this?.toLong()).f2y()

/**
 * The value is the unscaled amount at scale 2: 1250 becomes 12.50 and -5 becomes -0.05;
 * toPlainString never switches to exponent notation.
 */
fun Long?.f2y(): String = BigDecimal.valueOf(this ?: 0L, 2).toPlainString()

@JvmName("f2yOf")
fun f2y(price: Int?): String = price.f2y()

@JvmName("f2yOf")
fun f2y(price: Long?): String = price.f2y()
