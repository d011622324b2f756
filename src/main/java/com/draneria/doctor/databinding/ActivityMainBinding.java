/*
 * Binds the main layout: a root ConstraintLayout holding three buttons, three images and three
 * texts for home, mine and patient, plus a navigation view and a ViewPager2. inflate creates the
 * tree and hands it to bind, which resolves all eleven children by id and fails on the first one
 * absent, so a returned binding always has every field set.
 */
package com.draneria.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.draneria.doctor.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final AppCompatButton btnMine;

  @NonNull
  public final AppCompatButton btnPatient;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMine;

  @NonNull
  public final AppCompatImageView ivPatient;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvMine;

  @NonNull
  public final AppCompatTextView tvPatient;

  @NonNull
  public final View viewNavigation;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnHome,
      @NonNull AppCompatButton btnMine, @NonNull AppCompatButton btnPatient,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivMine,
      @NonNull AppCompatImageView ivPatient, @NonNull AppCompatTextView tvHome,
      @NonNull AppCompatTextView tvMine, @NonNull AppCompatTextView tvPatient,
      @NonNull View viewNavigation, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnMine = btnMine;
    this.btnPatient = btnPatient;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivPatient = ivPatient;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvPatient = tvPatient;
    this.viewNavigation = viewNavigation;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the parent generate layout params; attaching
    // happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before findViewById, so breaking out leaves id holding the first missing
    // view, which is what the exception reports.
    missingId: {
      // Lookups follow field order; changing the order only changes which id is reported when
      // several are missing.
      id = R.id.btnHome;
      AppCompatButton btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMine;
      AppCompatButton btnMine = rootView.findViewById(id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btnPatient;
      AppCompatButton btnPatient = rootView.findViewById(id);
      if (btnPatient == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMine;
      AppCompatImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivPatient;
      AppCompatImageView ivPatient = rootView.findViewById(id);
      if (ivPatient == null) {
        break missingId;
      }

      id = R.id.tvHome;
      AppCompatTextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMine;
      AppCompatTextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvPatient;
      AppCompatTextView tvPatient = rootView.findViewById(id);
      if (tvPatient == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      View viewNavigation = rootView.findViewById(id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnHome, btnMine, btnPatient,
          ivHome, ivMine, ivPatient, tvHome, tvMine, tvPatient, viewNavigation, vp2);
    }
    // getResourceName turns the id into its full resource name for the message; a
    // NullPointerException is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
