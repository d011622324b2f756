/*
 * Wraps the view tree of the patient_adapter_img layout and keeps its single cover image view in a
 * final field. inflate creates the tree and hands it to bind, and bind can also be called on an
 * existing tree. With only one required view, bind checks it directly, without a labeled block.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.patient.R;

/**
 * Holds references to the views in {@code patient_adapter_img.xml}.
 */
public final class PatientAdapterImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView itemIvCover;

    /**
     * Private, so an instance exists only after bind has found the cover image.
     */
    private PatientAdapterImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView itemIvCover) {
        this.rootView = rootView;
        this.itemIvCover = itemIvCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatientAdapterImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatientAdapterImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return the layout root itself, which bind casts; attaching then
        // uses addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.patient_adapter_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatientAdapterImgBinding bind(@NonNull View rootView) {
        int id = R.id.itemIvCover;
        AppCompatImageView itemIvCover = rootView.findViewById(id);
        // A missing cover view stops binding, and the exception names the ID by its resource name.
        if (itemIvCover == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new PatientAdapterImgBinding((ConstraintLayout) rootView, itemIvCover);
    }
}
