/*
 * Gives typed access to the single RecyclerView of the popup_list layout, whose root must be a
 * FrameLayout. Either inflate overload builds the tree and hands it to bind. bind finds rvPopup
 * and alone calls the private constructor, so a binding never holds a null rvPopup.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.home.R;

/**
 * A view binding for popup_list.xml layout file.
 */
public final class PopupListBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * The list view itself; nothing here sets its adapter or layout manager, so callers must
     * configure it.
     */
    @NonNull
    public final RecyclerView rvPopup;

    private PopupListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPopup) {
        this.rootView = rootView;
        this.rvPopup = rvPopup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so the popup's own root is returned. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.popup_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rvPopup;
            RecyclerView rvPopup = rootView.findViewById(id);
            if (rvPopup == null) {
                break missingId;
            }

            // Casting to FrameLayout throws ClassCastException if the given root has another type,
            // even though rvPopup was found.
            return new PopupListBinding((FrameLayout) rootView, rvPopup);
        }
        // Reached only when rvPopup is absent, and the message carries the full resource name of
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
