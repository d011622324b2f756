/*
 * Gives typed access to the views of the include_taboo layout, whose root must be a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * eleven child views by id and is the only caller of the private constructor, so a binding exists
 * only when every lookup succeeded. Each instance keeps no state beyond its final view references.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.draneria.doctor.home.R;

/**
 * A view binding for include_taboo.xml layout file.
 */
public final class IncludeTabooBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the given view to ConstraintLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * tvHistory through tvHistory8 are eight separate text views, each looked up by its own id.
     * Nothing here groups them, so code that fills them must address each field.
     */
    @NonNull
    public final AppCompatTextView tvHistory;
    @NonNull
    public final AppCompatTextView tvHistory2;
    @NonNull
    public final AppCompatTextView tvHistory3;
    @NonNull
    public final AppCompatTextView tvHistory4;
    @NonNull
    public final AppCompatTextView tvHistory5;
    @NonNull
    public final AppCompatTextView tvHistory6;
    @NonNull
    public final AppCompatTextView tvHistory7;
    @NonNull
    public final AppCompatTextView tvHistory8;
    @NonNull
    public final AppCompatTextView tvResidue;
    /**
     * Bound as a BLView, not a text view. The lookup in bind casts to that type, so the layout
     * must declare this id on a BLView or a subclass.
     */
    @NonNull
    public final BLView tvTabooTag;
    @NonNull
    public final AppCompatTextView tvTabooTitle;

    private IncludeTabooBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvHistory,
            @NonNull AppCompatTextView tvHistory2, @NonNull AppCompatTextView tvHistory3,
            @NonNull AppCompatTextView tvHistory4, @NonNull AppCompatTextView tvHistory5,
            @NonNull AppCompatTextView tvHistory6, @NonNull AppCompatTextView tvHistory7,
            @NonNull AppCompatTextView tvHistory8, @NonNull AppCompatTextView tvResidue,
            @NonNull BLView tvTabooTag, @NonNull AppCompatTextView tvTabooTitle) {
        this.rootView = rootView;
        this.tvHistory = tvHistory;
        this.tvHistory2 = tvHistory2;
        this.tvHistory3 = tvHistory3;
        this.tvHistory4 = tvHistory4;
        this.tvHistory5 = tvHistory5;
        this.tvHistory6 = tvHistory6;
        this.tvHistory7 = tvHistory7;
        this.tvHistory8 = tvHistory8;
        this.tvResidue = tvResidue;
        this.tvTabooTag = tvTabooTag;
        this.tvTabooTitle = tvTabooTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters on the layout's root that depend on a parent
     * are not applied, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static IncludeTabooBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * An attachToParent of true requires a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static IncludeTabooBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so the inflater returns the layout's own root rather
        // than parent, which is the view bind needs. parent is still used to build the root's
        // layout parameters, and the add is done by hand below.
        View root = inflater.inflate(R.layout.include_taboo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the eleven ids, whether inflated here or already on
     * screen. Each findViewById also checks rootView itself.
     */
    @NonNull
    public static IncludeTabooBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // For example, if tvHistory and tvHistory2 are found but tvHistory3 is not, id holds
        // R.id.tvHistory3 at the break and the later lookups never run. Only the first missing
        // view in this order is reported.
        missingId: {
            id = R.id.tvHistory;
            // The assignment casts the found view to the variable's type, so a view with this id
            // but another class fails with ClassCastException instead of reaching the null check.
            AppCompatTextView tvHistory = rootView.findViewById(id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvHistory2;
            AppCompatTextView tvHistory2 = rootView.findViewById(id);
            if (tvHistory2 == null) {
                break missingId;
            }

            id = R.id.tvHistory3;
            AppCompatTextView tvHistory3 = rootView.findViewById(id);
            if (tvHistory3 == null) {
                break missingId;
            }

            id = R.id.tvHistory4;
            AppCompatTextView tvHistory4 = rootView.findViewById(id);
            if (tvHistory4 == null) {
                break missingId;
            }

            id = R.id.tvHistory5;
            AppCompatTextView tvHistory5 = rootView.findViewById(id);
            if (tvHistory5 == null) {
                break missingId;
            }

            id = R.id.tvHistory6;
            AppCompatTextView tvHistory6 = rootView.findViewById(id);
            if (tvHistory6 == null) {
                break missingId;
            }

            id = R.id.tvHistory7;
            AppCompatTextView tvHistory7 = rootView.findViewById(id);
            if (tvHistory7 == null) {
                break missingId;
            }

            id = R.id.tvHistory8;
            AppCompatTextView tvHistory8 = rootView.findViewById(id);
            if (tvHistory8 == null) {
                break missingId;
            }

            id = R.id.tvResidue;
            AppCompatTextView tvResidue = rootView.findViewById(id);
            if (tvResidue == null) {
                break missingId;
            }

            id = R.id.tvTabooTag;
            BLView tvTabooTag = rootView.findViewById(id);
            if (tvTabooTag == null) {
                break missingId;
            }

            id = R.id.tvTabooTitle;
            AppCompatTextView tvTabooTitle = rootView.findViewById(id);
            if (tvTabooTitle == null) {
                break missingId;
            }

            // The root cast runs only here, after all lookups, so a root of the wrong type is
            // reported only when every child is present.
            return new IncludeTabooBinding((ConstraintLayout) rootView, tvHistory, tvHistory2, tvHistory3, tvHistory4,
                    tvHistory5, tvHistory6, tvHistory7, tvHistory8, tvResidue, tvTabooTag, tvTabooTitle);
        }
        // getResourceName yields the full package:type/entry name of the missing id for the
        // message. It throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
