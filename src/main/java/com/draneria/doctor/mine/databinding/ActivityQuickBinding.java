/*
 * Binds the quick screen layout: a search BLEditText, an LinearLayoutCompat llMenu, a
 * SlidingTabLayout, two BLTextView entries and a ViewPager2 under a ConstraintLayout root. inflate
 * creates the hierarchy, optionally adds it to a parent, and delegates to bind. bind resolves the
 * six IDs in a fixed order and then constructs the object. Because the fields are final and set
 * once, a binding stays tied to the one hierarchy it was built from. To re-inflate the layout,
 * create a new binding.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.draneria.doctor.mine.R;

/**
 * Each field is the view found by its ID anywhere under the root; findViewById also matches the
 * root itself.
 */
public final class ActivityQuickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText editSearch;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final SlidingTabLayout tlTitle;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final BLTextView tvManager;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Parameter order must match the order bind passes the found views in.
   */
  private ActivityQuickBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText editSearch, @NonNull LinearLayoutCompat llMenu,
      @NonNull SlidingTabLayout tlTitle, @NonNull BLTextView tvAdd, @NonNull BLTextView tvManager,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.llMenu = llMenu;
    this.tlTitle = tlTitle;
    this.tvAdd = tvAdd;
    this.tvManager = tvManager;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater without attaching lets the root pick up the parent's
    // layout params; the explicit addView then attaches only when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickBinding bind(@NonNull View rootView) {
    int id;
    // Six checks run one after another; if editSearch, llMenu and tlTitle are found but tvAdd is
    // not, the block exits with id equal to R.id.tvAdd and tvManager and vpContent are never
    // looked up.
    missingId: {
      id = R.id.editSearch;
      BLEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayoutCompat llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      SlidingTabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      BLTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvManager;
      BLTextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout and throws
      // ClassCastException otherwise.
      return new ActivityQuickBinding((ConstraintLayout) rootView, editSearch, llMenu, tlTitle,
          tvAdd, tvManager, vpContent);
    }
    // Converts the failing int ID into its package:id/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
