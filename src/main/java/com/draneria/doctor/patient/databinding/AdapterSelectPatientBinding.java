/*
 * Wraps the view tree of the adapter_select_patient layout and keeps its seven child views in
 * final public fields: a frame, a check box, four text views and a plain divider view. Instances
 * come only from bind, either called on an existing view tree or reached through inflate, which
 * creates the tree first. bind looks up every ID under the root and stops at the first absent one
 * with a NullPointerException naming it. When all are found, it passes them to the private
 * constructor. The root must be a ConstraintLayout, since bind casts it.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.patient.R;

/**
 * Holds references to the views in {@code adapter_select_patient.xml}.
 */
public final class AdapterSelectPatientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flView;

    @NonNull
    public final AppCompatCheckBox itemCb;

    @NonNull
    public final AppCompatTextView itemTvAge;

    @NonNull
    public final AppCompatTextView itemTvName;

    @NonNull
    public final AppCompatTextView itemTvSex;

    @NonNull
    public final AppCompatTextView itemTvTime;

    /**
     * Typed as plain View, so only base View operations are available on it without a cast.
     */
    @NonNull
    public final View viewDivide;

    /**
     * Private, so every instance has passed all seven null checks in bind.
     */
    private AdapterSelectPatientBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flView, @NonNull AppCompatCheckBox itemCb,
            @NonNull AppCompatTextView itemTvAge, @NonNull AppCompatTextView itemTvName,
            @NonNull AppCompatTextView itemTvSex, @NonNull AppCompatTextView itemTvTime,
            @NonNull View viewDivide) {
        this.rootView = rootView;
        this.flView = flView;
        this.itemCb = itemCb;
        this.itemTvAge = itemTvAge;
        this.itemTvName = itemTvName;
        this.itemTvSex = itemTvSex;
        this.itemTvTime = itemTvTime;
        this.viewDivide = viewDivide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSelectPatientBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSelectPatientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return the layout root itself; when attaching is requested,
        // addView does it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_select_patient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSelectPatientBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so a break leaves the failing ID in id.
        // Lookups run in the order below, so if both itemTvAge and itemTvTime are absent, the
        // message names itemTvAge.
        missingId: {
            id = R.id.flView;
            FrameLayout flView = rootView.findViewById(id);
            if (flView == null) {
                break missingId;
            }

            id = R.id.itemCb;
            AppCompatCheckBox itemCb = rootView.findViewById(id);
            if (itemCb == null) {
                break missingId;
            }

            id = R.id.itemTvAge;
            AppCompatTextView itemTvAge = rootView.findViewById(id);
            if (itemTvAge == null) {
                break missingId;
            }

            id = R.id.itemTvName;
            AppCompatTextView itemTvName = rootView.findViewById(id);
            if (itemTvName == null) {
                break missingId;
            }

            id = R.id.itemTvSex;
            AppCompatTextView itemTvSex = rootView.findViewById(id);
            if (itemTvSex == null) {
                break missingId;
            }

            id = R.id.itemTvTime;
            AppCompatTextView itemTvTime = rootView.findViewById(id);
            if (itemTvTime == null) {
                break missingId;
            }

            id = R.id.viewDivide;
            View viewDivide = rootView.findViewById(id);
            if (viewDivide == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new AdapterSelectPatientBinding((ConstraintLayout) rootView, flView, itemCb,
                    itemTvAge, itemTvName, itemTvSex, itemTvTime, viewDivide);
        }
        // Reached only through a break out of the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
