/*
 * Wraps the view tree of the adapter_receive layout and keeps its single title text view in a
 * final field. inflate creates the tree and passes it to bind, while bind alone wraps an existing
 * tree. With only one required view, bind checks it directly instead of using a labeled block. The
 * root must be a ConstraintLayout for the final cast.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.patient.R;

/**
 * Holds references to the views in {@code adapter_receive.xml}.
 */
public final class AdapterReceiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView itemTvTitle;

    /**
     * Private, so an instance exists only after bind has found the title view.
     */
    private AdapterReceiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView itemTvTitle) {
        this.rootView = rootView;
        this.itemTvTitle = itemTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes the call return the inflated root itself, not the parent, so bind receives
        // the layout root; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.adapter_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterReceiveBinding bind(@NonNull View rootView) {
        int id = R.id.itemTvTitle;
        AppCompatTextView itemTvTitle = rootView.findViewById(id);
        // A missing title view stops binding, and the exception names the ID by its resource name.
        if (itemTvTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new AdapterReceiveBinding((ConstraintLayout) rootView, itemTvTitle);
    }
}
