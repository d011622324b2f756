/*
 * Wraps the view tree of the fragment_patient layout and keeps its eight child views in final
 * public fields. Among them are a RecyclerView, a SmartRefreshLayout, a BLTextView and a BLView,
 * the last two from the com.noober.background library. inflate creates the tree and passes it to
 * bind, while bind can also wrap a tree the caller already has. bind looks up every ID in a fixed
 * order, throws a NullPointerException naming the first one it cannot find, and only then builds
 * the instance. The root must be a ConstraintLayout, since bind casts it.
 */
package com.draneria.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.patient.R;

/**
 * Holds references to the views in {@code fragment_patient.xml}.
 */
public final class FragmentPatientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rootRecycler;

    /**
     * SmartRefreshLayout from the com.scwang.smart.refresh library; bind only requires that the
     * view with this ID has that type.
     */
    @NonNull
    public final SmartRefreshLayout rootRefresh;

    @NonNull
    public final AppCompatTextView tvGroupMsg;

    @NonNull
    public final AppCompatTextView tvManageGroup;

    @NonNull
    public final AppCompatTextView tvPatientTitle;

    /**
     * BLTextView from the com.noober.background library; a view with this ID of another type makes
     * the typed lookup throw ClassCastException.
     */
    @NonNull
    public final BLTextView tvSearch;

    /**
     * Typed as plain View, so only base View operations are available without a cast.
     */
    @NonNull
    public final View viewPadding;

    @NonNull
    public final BLView viewTitle;

    /**
     * Private, so every instance has passed all eight null checks in bind and the NonNull
     * annotations hold.
     */
    private FragmentPatientBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rootRecycler, @NonNull SmartRefreshLayout rootRefresh,
            @NonNull AppCompatTextView tvGroupMsg, @NonNull AppCompatTextView tvManageGroup,
            @NonNull AppCompatTextView tvPatientTitle, @NonNull BLTextView tvSearch,
            @NonNull View viewPadding, @NonNull BLView viewTitle) {
        this.rootView = rootView;
        this.rootRecycler = rootRecycler;
        this.rootRefresh = rootRefresh;
        this.tvGroupMsg = tvGroupMsg;
        this.tvManageGroup = tvManageGroup;
        this.tvPatientTitle = tvPatientTitle;
        this.tvSearch = tvSearch;
        this.viewPadding = viewPadding;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPatientBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPatientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return the layout root itself, not the parent, so bind receives
        // the view it casts; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_patient, parent, false);
        // Attaching requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPatientBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so a break leaves the failing ID in id. If
        // rootRefresh and tvSearch are both absent, the second lookup breaks and the message names
        // rootRefresh.
        missingId: {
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

            id = R.id.tvGroupMsg;
            AppCompatTextView tvGroupMsg = rootView.findViewById(id);
            if (tvGroupMsg == null) {
                break missingId;
            }

            id = R.id.tvManageGroup;
            AppCompatTextView tvManageGroup = rootView.findViewById(id);
            if (tvManageGroup == null) {
                break missingId;
            }

            id = R.id.tvPatientTitle;
            AppCompatTextView tvPatientTitle = rootView.findViewById(id);
            if (tvPatientTitle == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            BLTextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.viewPadding;
            View viewPadding = rootView.findViewById(id);
            if (viewPadding == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            BLView viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentPatientBinding((ConstraintLayout) rootView, rootRecycler,
                    rootRefresh, tvGroupMsg, tvManageGroup, tvPatientTitle, tvSearch, viewPadding,
                    viewTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its package,
        // type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
