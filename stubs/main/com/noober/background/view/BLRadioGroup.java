// Stand-in for BackgroundLibrary's BLRadioGroup (com.noober:background, not served); a plain RadioGroup for layouts.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class BLRadioGroup extends RadioGroup {
    public BLRadioGroup(Context context) {
        super(context);
    }

    /**
     * Ignores the bl_ attributes, which BackgroundLibrary turns into a background here.
     */
    public BLRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        // RadioGroup has no constructor taking a default style.
        super(context, attrs);
    }
}
