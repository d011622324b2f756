/*
 * Wraps the view tree of the adapter_patient layout and keeps its three child views, two text
 * views and an image view, in final fields so callers need no repeated lookups. Instances come
 * only from bind. Either call it on an existing tree, or call inflate, which creates the tree and
 * then hands it to bind. bind looks up each required ID under the root and throws if any is
 * absent. Otherwise it builds the instance through the private constructor, so each instance stays
 * tied to one view tree.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.patient.R;

/**
 * Holds references to the views in {@code adapter_patient.xml}.
 */
public final class AdapterPatientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView itemTvContent;

    @NonNull
    public final AppCompatTextView itemTvTitle;

    @NonNull
    public final AppCompatImageView ivNext;

    /**
     * Private, so every instance passes through bind's null checks, which is what makes the
     * NonNull field annotations hold.
     */
    private AdapterPatientBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView itemTvContent,
            @NonNull AppCompatTextView itemTvTitle,
            @NonNull AppCompatImageView ivNext) {
        this.rootView = rootView;
        this.itemTvContent = itemTvContent;
        this.itemTvTitle = itemTvTitle;
        this.ivNext = ivNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPatientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPatientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which bind needs for its cast, while a non-null parent still supplies layout parameters;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.adapter_patient, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPatientBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves the failing ID in id and the
        // message names the first missing view in lookup order.
        missingId: {
            id = R.id.itemTvContent;
            AppCompatTextView itemTvContent = rootView.findViewById(id);
            if (itemTvContent == null) {
                break missingId;
            }

            id = R.id.itemTvTitle;
            AppCompatTextView itemTvTitle = rootView.findViewById(id);
            if (itemTvTitle == null) {
                break missingId;
            }

            id = R.id.ivNext;
            AppCompatImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new AdapterPatientBinding((ConstraintLayout) rootView, itemTvContent,
                    itemTvTitle, ivNext);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its package,
        // type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
