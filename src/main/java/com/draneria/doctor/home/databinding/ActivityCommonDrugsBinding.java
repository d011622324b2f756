/*
 * Binds the activity_common_drugs layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by ID and either returns a
 * holder of all of them or throws, naming the first ID it could not find. Callers use getRoot as
 * the content view and the public fields for single widgets. Every reference is final and set
 * once, so the holder never looks views up again.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.home.R;

public final class ActivityCommonDrugsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot, whose return type is narrowed to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLTextView btnAddTemplate;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final BLEditText editSearch;

    @NonNull
    public final AppCompatImageView ivEditClose;

    @NonNull
    public final AppCompatImageButton ivbBack;

    @NonNull
    public final RecyclerView rootRecycler;

    @NonNull
    public final SmartRefreshLayout rootRefresh;

    @NonNull
    public final AppCompatTextView tvSearch;

    @NonNull
    public final View viewPadding;

    /**
     * Private, so an instance can only come from bind, which passes each argument here only after
     * checking that it is non-null.
     */
    private ActivityCommonDrugsBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnAddTemplate,
            @NonNull ConstraintLayout clTitle, @NonNull BLEditText editSearch, @NonNull AppCompatImageView ivEditClose,
            @NonNull AppCompatImageButton ivbBack, @NonNull RecyclerView rootRecycler,
            @NonNull SmartRefreshLayout rootRefresh, @NonNull AppCompatTextView tvSearch, @NonNull View viewPadding) {
        this.rootView = rootView;
        this.btnAddTemplate = btnAddTemplate;
        this.clTitle = clTitle;
        this.editSearch = editSearch;
        this.ivEditClose = ivEditClose;
        this.ivbBack = ivbBack;
        this.rootRecycler = rootRecycler;
        this.rootRefresh = rootRefresh;
        this.tvSearch = tvSearch;
        this.viewPadding = viewPadding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonDrugsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent the root gets no layout params from a container
        // and is not added to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonDrugsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false, so the inflater only uses parent to build layout params
        // for the root. Attaching, when asked for, is done separately by addView, so the returned
        // value is the layout's own root and not parent.
        View root = inflater.inflate(R.layout.activity_common_drugs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonDrugsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a break it still names the view that was not found,
        // and the error message below reports that ID.
        int id;
        // Labeled block used as a single exit for every failed lookup: each break skips the
        // constructor call and falls through to the throw after the block.
        missingId: {
            id = R.id.btnAddTemplate;
            // findViewById searches rootView and its descendants and returns a generic type that
            // is cast at this assignment. A view of another class under this ID therefore throws
            // ClassCastException instead of the missing-view error.
            BLTextView btnAddTemplate = rootView.findViewById(id);
            if (btnAddTemplate == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = rootView.findViewById(id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.editSearch;
            BLEditText editSearch = rootView.findViewById(id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.ivEditClose;
            AppCompatImageView ivEditClose = rootView.findViewById(id);
            if (ivEditClose == null) {
                break missingId;
            }

            id = R.id.ivbBack;
            AppCompatImageButton ivbBack = rootView.findViewById(id);
            if (ivbBack == null) {
                break missingId;
            }

            id = R.id.rootRecycler;
            RecyclerView rootRecycler = rootView.findViewById(id);
            if (rootRecycler == null) {
                break missingId;
            }

            id = R.id.rootRefresh;
            SmartRefreshLayout rootRefresh = rootView.findViewById(id);
            if (rootRefresh == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            AppCompatTextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.viewPadding;
            View viewPadding = rootView.findViewById(id);
            if (viewPadding == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The cast requires the inflated
            // root itself to be a ConstraintLayout.
            return new ActivityCommonDrugsBinding((ConstraintLayout) rootView, btnAddTemplate, clTitle, editSearch,
                    ivEditClose, ivbBack, rootRecycler, rootRefresh, tvSearch, viewPadding);
        }
        // getResourceName returns the full package:type/entry form. For example, an absent
        // editSearch is reported by its full resource name instead of its bare integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
