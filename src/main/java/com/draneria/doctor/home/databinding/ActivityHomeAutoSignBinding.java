/*
 * Binds the activity_home_auto_sign layout: a LinearLayout root holding a content frame and two
 * text views. inflate creates the tree and passes its root to bind. bind finds the three children
 * by ID and returns a holder, or throws naming the first ID it could not find.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.home.R;

public final class ActivityHomeAutoSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private ActivityHomeAutoSignBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContent, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeAutoSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeAutoSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root; attaching is done
        // by addView below only when requested.
        View root = inflater.inflate(R.layout.activity_home_auto_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeAutoSignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Layout IDs here are snake_case while the fields are camelCase, so renaming an ID in
            // the layout means changing the R.id reference here too.
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // All three children were found. The root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new ActivityHomeAutoSignBinding((LinearLayout) rootView, flContent, tvCancel,
                    tvConfirm);
        }
        // id names whichever lookup returned null, for example tv_confirm if only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
