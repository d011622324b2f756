/*
 * Holds typed references to the views of activity_edit_password under a NestedScrollView root: two
 * edit fields, a title, a BLButton and a BLTextView. inflate creates the tree and hands it to
 * bind, which looks up the five views in a fixed order. bind then either builds the binding
 * through the private constructor or throws, naming the first id not found. The ids resolve
 * against this login module's R class.
 */
package com.draneria.doctor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;
import com.draneria.doctor.login.R;

/**
 * A view binding for activity_edit_password.xml layout file.
 */
public final class ActivityEditPasswordBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * btnLogin is a BLButton and btnSendCode is a BLTextView. bind casts each found view to these
     * types, so the layout must declare them that way.
     */
    @NonNull
    public final BLButton btnLogin;
    @NonNull
    public final BLTextView btnSendCode;
    @NonNull
    public final AppCompatEditText editPassword;
    @NonNull
    public final AppCompatEditText editUsername;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Reached only from bind, with every argument already checked non-null.
     */
    private ActivityEditPasswordBinding(@NonNull NestedScrollView rootView, @NonNull BLButton btnLogin,
            @NonNull BLTextView btnSendCode, @NonNull AppCompatEditText editPassword,
            @NonNull AppCompatEditText editUsername, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnSendCode = btnSendCode;
        this.editPassword = editPassword;
        this.editUsername = editUsername;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach set to false keeps the returned view as the layout's root. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_edit_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a tree inflated elsewhere, as long as it contains these five ids.
     */
    @NonNull
    public static ActivityEditPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookup order is btnLogin, btnSendCode, editPassword, editUsername, tvTitle. When
            // several are missing, only the first in this order appears in the exception.
            id = R.id.btnLogin;
            BLButton btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnSendCode;
            BLTextView btnSendCode = rootView.findViewById(id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.editPassword;
            AppCompatEditText editPassword = rootView.findViewById(id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.editUsername;
            AppCompatEditText editUsername = rootView.findViewById(id);
            if (editUsername == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The NestedScrollView cast runs last, so a wrong root type surfaces only after all
            // five lookups pass.
            return new ActivityEditPasswordBinding((NestedScrollView) rootView, btnLogin, btnSendCode, editPassword,
                    editUsername, tvTitle);
        }
        // Converts the numeric id into its package:type/entry name. This throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
