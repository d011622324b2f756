/*
 * Binds the patient-info screen, whose root is a NestedScrollView, to one FrameLayout and eight
 * included sections, each wrapped in its own nested binding class. bind finds each child by ID in
 * a fixed order and passes each include's root to that include's bind. It builds the object only
 * once all children are present; otherwise it throws an exception naming the first absent ID. The
 * inflate overloads inflate activity_home_patient_info and defer to bind, adding the root to a
 * parent only when asked.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.home.R;

/**
 * Apart from flBottomView, every public field is a nested binding, so views inside a section are
 * reached through two levels: this object, then the section's binding object.
 */
public final class ActivityHomePatientInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout flBottomView;

    /**
     * Field names follow the include IDs and need not match the binding class names; includeDrug,
     * for example, holds an IncludeDrugListBinding.
     */
    @NonNull
    public final IncludeDrugListBinding includeDrug;

    @NonNull
    public final IncludeImgBinding includeImg;

    @NonNull
    public final IncludeMedicalInfoBinding includeMedicalInfo;

    @NonNull
    public final IncludeDescribeBinding includePatientDescribe;

    @NonNull
    public final IncludeDoctorInfoBinding includePatientDoctor;

    @NonNull
    public final IncludePatientInfoBinding includePatientInfo;

    @NonNull
    public final IncludeTabooBinding includePatientTaboo;

    @NonNull
    public final IncludeRecordBinding includeRecord;

    private ActivityHomePatientInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout flBottomView, @NonNull IncludeDrugListBinding includeDrug,
            @NonNull IncludeImgBinding includeImg,
            @NonNull IncludeMedicalInfoBinding includeMedicalInfo,
            @NonNull IncludeDescribeBinding includePatientDescribe,
            @NonNull IncludeDoctorInfoBinding includePatientDoctor,
            @NonNull IncludePatientInfoBinding includePatientInfo,
            @NonNull IncludeTabooBinding includePatientTaboo,
            @NonNull IncludeRecordBinding includeRecord) {
        this.rootView = rootView;
        this.flBottomView = flBottomView;
        this.includeDrug = includeDrug;
        this.includeImg = includeImg;
        this.includeMedicalInfo = includeMedicalInfo;
        this.includePatientDescribe = includePatientDescribe;
        this.includePatientDoctor = includePatientDoctor;
        this.includePatientInfo = includePatientInfo;
        this.includePatientTaboo = includePatientTaboo;
        this.includeRecord = includeRecord;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomePatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomePatientInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the inflated NestedScrollView that
        // bind then casts; a given parent only provides layout params until the addView below.
        View root = inflater.inflate(R.layout.activity_home_patient_info, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomePatientInfoBinding bind(@NonNull View rootView) {
        int id;
        // Set before every lookup, so a break leaves the failing ID in it for the message after
        // the block; the label and the later String variable share the name missingId, which Java
        // allows.
        missingId: {
            id = R.id.flBottomView;
            FrameLayout flBottomView = (FrameLayout) rootView.findViewById(id);
            if (flBottomView == null) {
                break missingId;
            }

            id = R.id.includeDrug;
            // Include roots are fetched as plain View because only the nested bind uses them.
            View includeDrug = rootView.findViewById(id);
            if (includeDrug == null) {
                break missingId;
            }
            // Each nested bind runs right after its include is found, so a failure inside an
            // earlier section is raised before later IDs are even looked up.
            IncludeDrugListBinding binding_includeDrug = IncludeDrugListBinding.bind(includeDrug);

            id = R.id.includeImg;
            View includeImg = rootView.findViewById(id);
            if (includeImg == null) {
                break missingId;
            }
            IncludeImgBinding binding_includeImg = IncludeImgBinding.bind(includeImg);

            id = R.id.includeMedicalInfo;
            View includeMedicalInfo = rootView.findViewById(id);
            if (includeMedicalInfo == null) {
                break missingId;
            }
            IncludeMedicalInfoBinding binding_includeMedicalInfo = IncludeMedicalInfoBinding.bind(includeMedicalInfo);

            id = R.id.includePatientDescribe;
            View includePatientDescribe = rootView.findViewById(id);
            if (includePatientDescribe == null) {
                break missingId;
            }
            IncludeDescribeBinding binding_includePatientDescribe = IncludeDescribeBinding.bind(includePatientDescribe);

            id = R.id.includePatientDoctor;
            View includePatientDoctor = rootView.findViewById(id);
            if (includePatientDoctor == null) {
                break missingId;
            }
            IncludeDoctorInfoBinding binding_includePatientDoctor = IncludeDoctorInfoBinding.bind(includePatientDoctor);

            id = R.id.includePatientInfo;
            View includePatientInfo = rootView.findViewById(id);
            if (includePatientInfo == null) {
                break missingId;
            }
            IncludePatientInfoBinding binding_includePatientInfo = IncludePatientInfoBinding.bind(includePatientInfo);

            id = R.id.includePatientTaboo;
            View includePatientTaboo = rootView.findViewById(id);
            if (includePatientTaboo == null) {
                break missingId;
            }
            IncludeTabooBinding binding_includePatientTaboo = IncludeTabooBinding.bind(includePatientTaboo);

            id = R.id.includeRecord;
            View includeRecord = rootView.findViewById(id);
            if (includeRecord == null) {
                break missingId;
            }
            IncludeRecordBinding binding_includeRecord = IncludeRecordBinding.bind(includeRecord);

            // Reached only when every lookup succeeded; the root cast requires the layout's top
            // element to be a NestedScrollView, or a ClassCastException follows.
            return new ActivityHomePatientInfoBinding((NestedScrollView) rootView, flBottomView,
                    binding_includeDrug, binding_includeImg, binding_includeMedicalInfo,
                    binding_includePatientDescribe, binding_includePatientDoctor,
                    binding_includePatientInfo, binding_includePatientTaboo, binding_includeRecord);
        }
        // Converts the failing ID into its resource name, so a missing includeImg is reported by
        // that entry name rather than a bare integer; throwing ensures no half-filled binding is
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
