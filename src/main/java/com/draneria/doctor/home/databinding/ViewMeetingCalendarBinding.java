/*
 * Gives typed access to the view_meeting_calendar layout: a LinearLayoutCompat root holding one
 * RecyclerView, listDate. inflate builds the tree and passes it to bind. bind finds listDate by id
 * and throws if it is absent, so every instance holds both views non-null.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.home.R;

/**
 * A view binding for view_meeting_calendar.xml layout file.
 */
public final class ViewMeetingCalendarBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Found anywhere under the root, not only as a direct child, since findViewById searches the
     * whole subtree.
     */
    @NonNull
    public final RecyclerView listDate;

    private ViewMeetingCalendarBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView listDate) {
        this.rootView = rootView;
        this.listDate = listDate;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so the returned view is the layout's root. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_meeting_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMeetingCalendarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.listDate;
            RecyclerView listDate = rootView.findViewById(id);
            if (listDate == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the given view is not a
            // LinearLayoutCompat, even though listDate was found.
            return new ViewMeetingCalendarBinding((LinearLayoutCompat) rootView, listDate);
        }
        // The message names the id in package:type/entry form, which makes it clear which layout
        // lacks the list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
