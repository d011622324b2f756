/*
 * Binds the activity_register layout, a NestedScrollView root with ten child views: three edit
 * fields, a checkbox, a BLButton, a BLTextView and four text views. inflate builds the tree and
 * passes it to bind, which finds each id in declaration order. bind then either calls the private
 * constructor with all ten views or throws with the first id not found. Each field is final and
 * set once, so the binding refers to one tree for its whole life.
 */
package com.draneria.doctor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;
import com.draneria.doctor.login.R;

/**
 * A view binding for activity_register.xml layout file.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * The root is exposed only through getRoot, and its type is fixed by the cast in bind.
     */
    private final NestedScrollView rootView;

    /**
     * These two come from the background library: bind casts the found views to BLButton and
     * BLTextView.
     */
    @NonNull
    public final BLButton btnLogin;
    @NonNull
    public final BLTextView btnSendCode;
    @NonNull
    public final AppCompatCheckBox cbPrivacy;
    @NonNull
    public final AppCompatEditText editPassword;
    /**
     * editPhone and editPhoneCode are separate fields with separate ids, and each lookup is
     * independent of the other.
     */
    @NonNull
    public final AppCompatEditText editPhone;
    @NonNull
    public final AppCompatEditText editPhoneCode;
    @NonNull
    public final AppCompatTextView tvPrivacy;
    @NonNull
    public final AppCompatTextView tvSubTitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvUserGoLogin;

    private ActivityRegisterBinding(@NonNull NestedScrollView rootView, @NonNull BLButton btnLogin,
            @NonNull BLTextView btnSendCode, @NonNull AppCompatCheckBox cbPrivacy,
            @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editPhone,
            @NonNull AppCompatEditText editPhoneCode, @NonNull AppCompatTextView tvPrivacy,
            @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUserGoLogin) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnSendCode = btnSendCode;
        this.cbPrivacy = cbPrivacy;
        this.editPassword = editPassword;
        this.editPhone = editPhone;
        this.editPhoneCode = editPhoneCode;
        this.tvPrivacy = tvPrivacy;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvUserGoLogin = tvUserGoLogin;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout parameters on the layout's root that need a parent are not
        // built, and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so the layout's own root comes back. An attachToParent of
        // true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view containing these ids, because findViewById searches rootView and all its
     * descendants.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // If only editPhoneCode and tvUserGoLogin are missing, the checks stop at
            // editPhoneCode. The message names that id, and tvUserGoLogin is never looked up.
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

            id = R.id.cbPrivacy;
            AppCompatCheckBox cbPrivacy = rootView.findViewById(id);
            if (cbPrivacy == null) {
                break missingId;
            }

            id = R.id.editPassword;
            AppCompatEditText editPassword = rootView.findViewById(id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.editPhone;
            AppCompatEditText editPhone = rootView.findViewById(id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.editPhoneCode;
            AppCompatEditText editPhoneCode = rootView.findViewById(id);
            if (editPhoneCode == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            AppCompatTextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            AppCompatTextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUserGoLogin;
            AppCompatTextView tvUserGoLogin = rootView.findViewById(id);
            if (tvUserGoLogin == null) {
                break missingId;
            }

            // The root cast runs after all ten lookups, so a root that is not a NestedScrollView
            // throws ClassCastException only at this point.
            return new ActivityRegisterBinding((NestedScrollView) rootView, btnLogin, btnSendCode, cbPrivacy,
                    editPassword, editPhone, editPhoneCode, tvPrivacy, tvSubTitle, tvTitle, tvUserGoLogin);
        }
        // Builds the exception text from the full resource name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
