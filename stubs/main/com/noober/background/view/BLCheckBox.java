// Stand-in for BackgroundLibrary's BLCheckBox (com.noober:background, not served); a plain AppCompatCheckBox for layouts.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class BLCheckBox extends AppCompatCheckBox {
    public BLCheckBox(Context context) {
        super(context);
    }

    /**
     * Ignores the bl_ attributes, which BackgroundLibrary turns into a background here.
     */
    public BLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
