/*
 * Connects the home screen layout to typed view references. bind walks the inflated tree and looks
 * up each required child by resource ID in a fixed order. It casts each child to its widget type
 * and hands the results to the private constructor, so every public field is non-null once an
 * instance exists. The inflate overloads inflate the activity_home layout, optionally add it to a
 * parent, and then go through bind. The included menu is wrapped in its own IncludeHomeMenuBinding
 * instead of being exposed as a raw View. An absent ID stops construction with an exception naming
 * that ID.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLView;
import com.draneria.doctor.home.R;

/**
 * Holds one final reference per bound view plus the root; instances come only from bind, since the
 * constructor is private.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; bind casts the view it receives to
     * RelativeLayout, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a View but the nested binding built from the included menu's root view, so views inside
     * the menu are reached through this object.
     */
    @NonNull
    public final IncludeHomeMenuBinding includeMenu;

    @NonNull
    public final AppCompatImageView ivAuth;

    @NonNull
    public final AppCompatImageView ivHomeBg;

    @NonNull
    public final AppCompatImageView ivSwitchIfOpen;

    @NonNull
    public final ShapeableImageView ivUser;

    @NonNull
    public final LinearLayoutCompat llEvaluate;

    @NonNull
    public final LinearLayoutCompat llHeadInfo;

    @NonNull
    public final LinearLayoutCompat llIfOpen;

    @NonNull
    public final LinearLayoutCompat llReTime;

    @NonNull
    public final LinearLayoutCompat llReceiveNumber;

    @NonNull
    public final RecyclerView rvStrategy;

    @NonNull
    public final RecyclerView rvSurvey;

    @NonNull
    public final AppCompatTextView tvEvaluateTitle;

    @NonNull
    public final AppCompatTextView tvEvaluateValue;

    @NonNull
    public final AppCompatTextView tvFooter;

    @NonNull
    public final AppCompatTextView tvIfOpen;

    @NonNull
    public final AppCompatTextView tvReTimeTitle;

    @NonNull
    public final AppCompatTextView tvReTimeValue;

    @NonNull
    public final AppCompatTextView tvReceiveNumberTitle;

    @NonNull
    public final AppCompatTextView tvReceiveNumberValue;

    @NonNull
    public final AppCompatTextView tvStrategyMore;

    @NonNull
    public final AppCompatTextView tvStrategyTitle;

    @NonNull
    public final AppCompatTextView tvSurveyMore;

    @NonNull
    public final AppCompatTextView tvSurveyTitle;

    @NonNull
    public final AppCompatTextView tvUserHospital;

    @NonNull
    public final AppCompatTextView tvUserJobName;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final BLView viewStrategy;

    @NonNull
    public final BLView viewSurvey;

    /**
     * Only stores the arguments; all presence and type checking happens in bind before this runs,
     * so nothing here re-checks for null despite the annotations.
     */
    private ActivityHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeHomeMenuBinding includeMenu, @NonNull AppCompatImageView ivAuth,
            @NonNull AppCompatImageView ivHomeBg, @NonNull AppCompatImageView ivSwitchIfOpen,
            @NonNull ShapeableImageView ivUser, @NonNull LinearLayoutCompat llEvaluate,
            @NonNull LinearLayoutCompat llHeadInfo, @NonNull LinearLayoutCompat llIfOpen,
            @NonNull LinearLayoutCompat llReTime, @NonNull LinearLayoutCompat llReceiveNumber,
            @NonNull RecyclerView rvStrategy, @NonNull RecyclerView rvSurvey,
            @NonNull AppCompatTextView tvEvaluateTitle, @NonNull AppCompatTextView tvEvaluateValue,
            @NonNull AppCompatTextView tvFooter, @NonNull AppCompatTextView tvIfOpen,
            @NonNull AppCompatTextView tvReTimeTitle, @NonNull AppCompatTextView tvReTimeValue,
            @NonNull AppCompatTextView tvReceiveNumberTitle,
            @NonNull AppCompatTextView tvReceiveNumberValue,
            @NonNull AppCompatTextView tvStrategyMore, @NonNull AppCompatTextView tvStrategyTitle,
            @NonNull AppCompatTextView tvSurveyMore, @NonNull AppCompatTextView tvSurveyTitle,
            @NonNull AppCompatTextView tvUserHospital, @NonNull AppCompatTextView tvUserJobName,
            @NonNull AppCompatTextView tvUserName, @NonNull BLView viewStrategy,
            @NonNull BLView viewSurvey) {
        this.rootView = rootView;
        this.includeMenu = includeMenu;
        this.ivAuth = ivAuth;
        this.ivHomeBg = ivHomeBg;
        this.ivSwitchIfOpen = ivSwitchIfOpen;
        this.ivUser = ivUser;
        this.llEvaluate = llEvaluate;
        this.llHeadInfo = llHeadInfo;
        this.llIfOpen = llIfOpen;
        this.llReTime = llReTime;
        this.llReceiveNumber = llReceiveNumber;
        this.rvStrategy = rvStrategy;
        this.rvSurvey = rvSurvey;
        this.tvEvaluateTitle = tvEvaluateTitle;
        this.tvEvaluateValue = tvEvaluateValue;
        this.tvFooter = tvFooter;
        this.tvIfOpen = tvIfOpen;
        this.tvReTimeTitle = tvReTimeTitle;
        this.tvReTimeValue = tvReTimeValue;
        this.tvReceiveNumberTitle = tvReceiveNumberTitle;
        this.tvReceiveNumberValue = tvReceiveNumberValue;
        this.tvStrategyMore = tvStrategyMore;
        this.tvStrategyTitle = tvStrategyTitle;
        this.tvSurveyMore = tvSurveyMore;
        this.tvSurveyTitle = tvSurveyTitle;
        this.tvUserHospital = tvUserHospital;
        this.tvUserJobName = tvUserJobName;
        this.tvUserName = tvUserName;
        this.viewStrategy = viewStrategy;
        this.viewSurvey = viewSurvey;
    }

    /**
     * Returns the exact view that bind received, typed as RelativeLayout, which is how the
     * ViewBinding interface exposes the layout root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a detached tree: with a null parent, no container supplies layout
     * params for the root and nothing is attached.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is used directly with
     * addView; when false, a non-null parent only supplies layout params for the inflated root.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so it returns the layout root itself; with
        // true it would return the parent, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // Attaches manually after inflation, adding the root as the parent's last child with the
        // layout params derived from parent above.
        if (attachToParent) {
            parent.addView(root);
        }
        // All ID lookups and the missing-view exception come from bind, so inflating a layout that
        // lacks any listed ID fails here.
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, provided it is a RelativeLayout containing every ID
     * below; findViewById searches rootView and all its descendants, so the views need not be
     * direct children.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that after a break it still holds the ID that was
        // missing, for the error message below the block.
        int id;
        // A labeled block rather than a loop: break jumps past the return straight to the throw,
        // so only a run in which every view is found reaches the return. The label and the later
        // String share the name missingId; Java keeps labels and variables in separate namespaces,
        // so they do not clash.
        missingId: {
            id = R.id.includeMenu;
            // Fetched as a plain View because it is the root of an include and is only passed on
            // to the nested binding's bind.
            View includeMenu = rootView.findViewById(id);
            if (includeMenu == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any failure it raises surfaces
            // ahead of a missing view later in this sequence.
            IncludeHomeMenuBinding binding_includeMenu = IncludeHomeMenuBinding.bind(includeMenu);

            id = R.id.ivAuth;
            // The cast assumes the view under this ID is an AppCompatImageView; a view of another
            // type throws ClassCastException here instead of the missing-view exception, and the
            // same holds for each cast below.
            AppCompatImageView ivAuth = (AppCompatImageView) rootView.findViewById(id);
            if (ivAuth == null) {
                break missingId;
            }

            // Checks run in a fixed order, so when several IDs are absent only the first in this
            // sequence is reported; for example, with both ivHomeBg and ivUser missing, the
            // message names ivHomeBg.
            id = R.id.ivHomeBg;
            AppCompatImageView ivHomeBg = (AppCompatImageView) rootView.findViewById(id);
            if (ivHomeBg == null) {
                break missingId;
            }

            id = R.id.ivSwitchIfOpen;
            AppCompatImageView ivSwitchIfOpen = (AppCompatImageView) rootView.findViewById(id);
            if (ivSwitchIfOpen == null) {
                break missingId;
            }

            id = R.id.ivUser;
            // Requires a ShapeableImageView here, so the element in the layout must be that class
            // or a subclass of it.
            ShapeableImageView ivUser = (ShapeableImageView) rootView.findViewById(id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.llEvaluate;
            LinearLayoutCompat llEvaluate = (LinearLayoutCompat) rootView.findViewById(id);
            if (llEvaluate == null) {
                break missingId;
            }

            id = R.id.llHeadInfo;
            LinearLayoutCompat llHeadInfo = (LinearLayoutCompat) rootView.findViewById(id);
            if (llHeadInfo == null) {
                break missingId;
            }

            id = R.id.llIfOpen;
            LinearLayoutCompat llIfOpen = (LinearLayoutCompat) rootView.findViewById(id);
            if (llIfOpen == null) {
                break missingId;
            }

            id = R.id.llReTime;
            LinearLayoutCompat llReTime = (LinearLayoutCompat) rootView.findViewById(id);
            if (llReTime == null) {
                break missingId;
            }

            id = R.id.llReceiveNumber;
            LinearLayoutCompat llReceiveNumber = (LinearLayoutCompat) rootView.findViewById(id);
            if (llReceiveNumber == null) {
                break missingId;
            }

            id = R.id.rvStrategy;
            RecyclerView rvStrategy = (RecyclerView) rootView.findViewById(id);
            if (rvStrategy == null) {
                break missingId;
            }

            id = R.id.rvSurvey;
            RecyclerView rvSurvey = (RecyclerView) rootView.findViewById(id);
            if (rvSurvey == null) {
                break missingId;
            }

            id = R.id.tvEvaluateTitle;
            AppCompatTextView tvEvaluateTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvEvaluateTitle == null) {
                break missingId;
            }

            id = R.id.tvEvaluateValue;
            AppCompatTextView tvEvaluateValue = (AppCompatTextView) rootView.findViewById(id);
            if (tvEvaluateValue == null) {
                break missingId;
            }

            id = R.id.tvFooter;
            AppCompatTextView tvFooter = (AppCompatTextView) rootView.findViewById(id);
            if (tvFooter == null) {
                break missingId;
            }

            id = R.id.tvIfOpen;
            AppCompatTextView tvIfOpen = (AppCompatTextView) rootView.findViewById(id);
            if (tvIfOpen == null) {
                break missingId;
            }

            id = R.id.tvReTimeTitle;
            AppCompatTextView tvReTimeTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvReTimeTitle == null) {
                break missingId;
            }

            id = R.id.tvReTimeValue;
            AppCompatTextView tvReTimeValue = (AppCompatTextView) rootView.findViewById(id);
            if (tvReTimeValue == null) {
                break missingId;
            }

            id = R.id.tvReceiveNumberTitle;
            AppCompatTextView tvReceiveNumberTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvReceiveNumberTitle == null) {
                break missingId;
            }

            id = R.id.tvReceiveNumberValue;
            AppCompatTextView tvReceiveNumberValue = (AppCompatTextView) rootView.findViewById(id);
            if (tvReceiveNumberValue == null) {
                break missingId;
            }

            id = R.id.tvStrategyMore;
            AppCompatTextView tvStrategyMore = (AppCompatTextView) rootView.findViewById(id);
            if (tvStrategyMore == null) {
                break missingId;
            }

            id = R.id.tvStrategyTitle;
            AppCompatTextView tvStrategyTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvStrategyTitle == null) {
                break missingId;
            }

            id = R.id.tvSurveyMore;
            AppCompatTextView tvSurveyMore = (AppCompatTextView) rootView.findViewById(id);
            if (tvSurveyMore == null) {
                break missingId;
            }

            id = R.id.tvSurveyTitle;
            AppCompatTextView tvSurveyTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvSurveyTitle == null) {
                break missingId;
            }

            id = R.id.tvUserHospital;
            AppCompatTextView tvUserHospital = (AppCompatTextView) rootView.findViewById(id);
            if (tvUserHospital == null) {
                break missingId;
            }

            id = R.id.tvUserJobName;
            AppCompatTextView tvUserJobName = (AppCompatTextView) rootView.findViewById(id);
            if (tvUserJobName == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.viewStrategy;
            BLView viewStrategy = (BLView) rootView.findViewById(id);
            if (viewStrategy == null) {
                break missingId;
            }

            id = R.id.viewSurvey;
            BLView viewSurvey = (BLView) rootView.findViewById(id);
            if (viewSurvey == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast comes last, so a root of the
            // wrong type fails with ClassCastException only after all children have been found.
            // The arguments are positional and must follow the constructor's parameter order.
            return new ActivityHomeBinding((RelativeLayout) rootView, binding_includeMenu, ivAuth,
                    ivHomeBg, ivSwitchIfOpen, ivUser, llEvaluate, llHeadInfo, llIfOpen, llReTime,
                    llReceiveNumber, rvStrategy, rvSurvey, tvEvaluateTitle, tvEvaluateValue,
                    tvFooter, tvIfOpen, tvReTimeTitle, tvReTimeValue, tvReceiveNumberTitle,
                    tvReceiveNumberValue, tvStrategyMore, tvStrategyTitle, tvSurveyMore,
                    tvSurveyTitle, tvUserHospital, tvUserJobName, tvUserName, viewStrategy,
                    viewSurvey);
        }
        // Turns the numeric ID left in id into its readable package:type/entry resource name
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly filled binding; the
        // message is the fixed prefix followed by the resource name, for example ending in
        // id/ivAuth when ivAuth is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
