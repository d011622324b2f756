/*
 * An EditText filter that checks the whole text an edit would produce, not just the typed
 * characters. It rejects the edit when the result breaks the decimal or maximum limits.
 */
package com.draneria.doctor.home.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额/剂量输入过滤：小数位数不超过 decimalLength，数值不超过 maxValue
 */
public class HomeMoneyInputFilter implements InputFilter {

    private int decimalLength = 2;

    private double maxValue = Double.MAX_VALUE;

    public int getDecimalLength() {
        return decimalLength;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // With decimalLength 2, "12.34" and "12." pass, but "12.345" and "1.2.3" are rejected.
        // Returning empty text drops the edit.
        if (!result.matches("\\d*(\\.\\d{0," + decimalLength + "})?")) {
            return "";
        }
        // A lone dot passes the pattern but would not parse as a number, so it is let through
        // without the maximum check.
        if (!result.equals(".") && Double.parseDouble(result) > maxValue) {
            return "";
        }
        return null;
    }
}
