/*
 * Counts down whole seconds in a text view: start draws the total, then an RxJava interval ticks
 * once a second on the main thread, redrawing the remaining seconds through format and setText and
 * notifying the listener on the last tick. format chooses the shown parts from which unit strings
 * are empty, and marks hidden ones -1 so setText drops them. start, setTextX and detachment each
 * dispose mTimer, so only one countdown runs at a time.
 */
package com.draneria.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.draneria.base.utils.DateFormatUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDownTextView extends AppCompatTextView {

    /**
     * Set on detach and never cleared here, so start returns early on this view from then on.
     */
    private boolean mDetached;

    private long mSecondCount;
    /**
     * Remaining seconds as last drawn; reaches 1 on the final tick and is what getCurrentSecond
     * returns.
     */
    private long mSecondCurrent;
    private Disposable mTimer;
    private OnCountDownFinishListener mListener;
    private String mPrefixString;
    private String mSuffixString;
    private String mDayString;
    private String mHourString;
    private String mMinuteString;
    private String mSecondString;
    /**
     * When true, hour, minute and second go through DateFormatUtils.oneNumber2TwoNumber; days
     * never do.
     */
    private boolean mTwoDate = true;
    /**
     * Seconds drawn instead when start gets zero or less.
     */
    private int mMin = 1;

    public CountDownTextView(@NonNull Context context) {
        super(context);
    }

    public CountDownTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDetached = true;
        if (null != mTimer && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener mListener) {
        this.mListener = mListener;
    }

    public void setTwoDate(boolean towDate) {
        this.mTwoDate = towDate;
    }

    public void setMin(int mMin) {
        this.mMin = mMin;
    }

    /**
     * Cancels the countdown first, otherwise the next tick would overwrite the new text.
     */
    public void setTextX(String text) {
        if (null != mTimer && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
        setText(text);
    }

    public void start(long second,
                      String prefixString, String suffixString,
                      String dayString, String hourString,
                      String minuteString, String secondString) {
        if (mDetached) {
            return;
        }

        if (null != mTimer && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
        mSecondCount = second;
        mSecondCurrent = second;
        mPrefixString = prefixString;
        mSuffixString = suffixString;
        mDayString = dayString;
        mHourString = hourString;
        mMinuteString = minuteString;
        mSecondString = secondString;
        // Empty or null prefix, suffix, day and second strings become "" so setText appends
        // nothing for them.
        mPrefixString = TextUtils.isEmpty(prefixString) ? "" : mPrefixString;
        mSuffixString = TextUtils.isEmpty(mSuffixString) ? "" : mSuffixString;
        mDayString = TextUtils.isEmpty(mDayString) ? "" : mDayString;
        mSecondString = TextUtils.isEmpty(mSecondString) ? "" : mSecondString;

        // Non-positive input starts no timer: mMin seconds are drawn and the listener gets true at
        // once.
        if (mSecondCount <= 0) {
            format(mMin);
            if (null != mListener) {
                mListener.onCountDownFinish(true);
            }
        } else {
            format(mSecondCount);
            // take(mSecondCount) stops after exactly that many ticks, indexes 0 to mSecondCount -
            // 1; observeOn delivers each one on the main thread, where view updates must run.
            mTimer =
                    Observable.interval(1, TimeUnit.SECONDS)
                            .take(mSecondCount)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // Example: start(3, ...) draws 3 at once, then ticks 0, 1, 2
                                    // draw 3, 2, 1 one second apart; the listener fires on the
                                    // tick that draws 1.
                                    mSecondCurrent = mSecondCount - aLong;
                                    format(mSecondCurrent);
                                    if (mSecondCurrent <= 1) {
                                        if (null != mListener) {
                                            mListener.onCountDownFinish(false);
                                        }
                                    }
                                }
                            });
        }
    }

    public long getCurrentSecond() {
        return mSecondCurrent;
    }

    private void format(long second) {
        long mTimerDay = -1;
        long mTimerHour = -1;
        long mTimerMinute = -1;
        long mTimerSecond = -1;
        // With no day and no hour unit, only minute and second are taken from the four-part array
        // and day and hour stay -1; with an hour unit only, the three-part array fills hour,
        // minute and second; otherwise all four parts are shown.
        if (TextUtils.isEmpty(mDayString) && TextUtils.isEmpty(mHourString)) {
            long[] array = DateFormatUtils.second2DayHourMinuteSecond(second);
            mTimerMinute = array[2];
            mTimerSecond = array[3];
        } else if (TextUtils.isEmpty(mDayString)) {
            long[] array = DateFormatUtils.second2HourMinuteSecond(second);
            mTimerHour = array[0];
            mTimerMinute = array[1];
            mTimerSecond = array[2];
        } else {
            long[] array = DateFormatUtils.second2DayHourMinuteSecond(second);
            mTimerDay = array[0];
            mTimerHour = array[1];
            mTimerMinute = array[2];
            mTimerSecond = array[3];
        }

        if (TextUtils.isEmpty(mSecondString)) {
            // Without a seconds unit, a remaining part of a minute is shown as one minute
            if (0 < mTimerDay) {

            } else if (0 < mTimerHour) {

            } else if (0 == mTimerMinute) {
                // Example: a minute part of 0 with a second part of 45 shows as minute 1; if day
                // or hour is positive the seconds are just dropped.
                if (0 < mTimerSecond) {
                    mTimerMinute += 1;
                }
            }
            mTimerSecond = -1;
        }

        setText(mTimerDay, mTimerHour, mTimerMinute, mTimerSecond);
    }

    /**
     * A -1 day, hour or second becomes empty text; the minute is always printed.
     */
    private void setText(long mTimerDay,
                         long mTimerHour,
                         long mTimerMinute,
                         long mTimerSecond) {
        String day = -1 != mTimerDay ? mTimerDay + "" : "";
        String hour = -1 != mTimerHour ? (mTwoDate ? DateFormatUtils.oneNumber2TwoNumber((int) mTimerHour) + "" : mTimerHour + "") : "";
        String minute = mTwoDate ? DateFormatUtils.oneNumber2TwoNumber((int) mTimerMinute) + "" : mTimerMinute + "";
        String second = -1 != mTimerSecond ? mTwoDate ? DateFormatUtils.oneNumber2TwoNumber((int) mTimerSecond) + "" : mTimerSecond + "" : "";
        setText(
                mPrefixString + day + mDayString
                        + hour + mHourString
                        + minute + mMinuteString
                        + second + mSecondString
                        + mSuffixString);
    }

    /**
     * Splits a millisecond duration by 86400000, 3600000, 60000 and 1000 into day, hour, minute
     * and second; 90061000 gives 1, 1, 1, 1.
     */
    public static class TimeTextUnit {
        public int mDay;
        public int mHour;
        public int mMinute;
        public int mSecond;
        private long flashSaleTime;

        public TimeTextUnit(long finishTime) {
            this.flashSaleTime = finishTime;

            mDay = (int) ((finishTime) / (86400000));
            mHour = (int) ((finishTime % (86400000)) / (3600000));
            mMinute = (int) ((finishTime % (3600000)) / (60000));
            mSecond = (int) ((finishTime % (60000)) / 1000);
        }
    }


    /**
     * isFirst is true when start got zero or fewer seconds and reports at once, false when the
     * final tick drew 1.
     */
    public interface OnCountDownFinishListener {
        void onCountDownFinish(boolean isFirst);
    }

}
