/*
 * Splits second counts into clock parts and pads numbers, e.g. for countdown text.
 */
package com.draneria.base.utils

import java.util.Locale

object DateFormatUtils {

    /**
     * Splits [second] into {day, hour, minute, second}.
     */
    @JvmStatic
    fun second2DayHourMinuteSecond(second: Long): LongArray {
        // E.g. 90061 gives {1, 1, 1, 1}: one day of 86400, then the 3661 left is one hour, one
        // minute and one second.
        return longArrayOf(second / 86400, second % 86400 / 3600, second % 3600 / 60, second % 60)
    }

    /**
     * Splits [second] into {hour, minute, second}; whole days stay in the hours.
     */
    @JvmStatic
    fun second2HourMinuteSecond(second: Long): LongArray {
        // The same 90061 gives {25, 1, 1}.
        return longArrayOf(second / 3600, second % 3600 / 60, second % 60)
    }

    /**
     * Pads to two digits, e.g. 5 → "05".
     */
    @JvmStatic
    fun oneNumber2TwoNumber(number: Int): String {
        return String.format(Locale.US, "%02d", number)
    }
}
