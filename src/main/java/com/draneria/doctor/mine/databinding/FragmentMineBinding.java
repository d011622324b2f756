/*
 * Gives typed access to the views of the fragment_mine layout, whose root is a NestedScrollView:
 * user photo and icon, name, hospital and job texts, message and settings buttons, an unread badge
 * and an included menu. bind looks up the eleven children in field order. The included menu is
 * first found as a plain view and then wrapped in its own IncludeMineMenuBinding, so callers reach
 * its inner views through menuView rather than through this class.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;
import com.draneria.doctor.mine.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it; getRoot returns this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View, like viewPadding, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View btnChangeInfo;

  @NonNull
  public final AppCompatImageButton btnMessage;

  @NonNull
  public final AppCompatImageButton btnSetting;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  /**
   * Holds a nested binding built from the view found under R.id.menuView, not the raw included
   * view.
   */
  @NonNull
  public final IncludeMineMenuBinding menuView;

  @NonNull
  public final BLTextView tvUnRead;

  @NonNull
  public final AppCompatTextView tvUserHospital;

  @NonNull
  public final AppCompatTextView tvUserJobName;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View viewPadding;

  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull View btnChangeInfo,
      @NonNull AppCompatImageButton btnMessage, @NonNull AppCompatImageButton btnSetting,
      @NonNull ShapeableImageView ivUser, @NonNull AppCompatImageView ivUserIcon,
      @NonNull IncludeMineMenuBinding menuView, @NonNull BLTextView tvUnRead,
      @NonNull AppCompatTextView tvUserHospital, @NonNull AppCompatTextView tvUserJobName,
      @NonNull AppCompatTextView tvUserName, @NonNull View viewPadding) {
    this.rootView = rootView;
    this.btnChangeInfo = btnChangeInfo;
    this.btnMessage = btnMessage;
    this.btnSetting = btnSetting;
    this.ivUser = ivUser;
    this.ivUserIcon = ivUserIcon;
    this.menuView = menuView;
    this.tvUnRead = tvUnRead;
    this.tvUserHospital = tvUserHospital;
    this.tvUserJobName = tvUserJobName;
    this.tvUserName = tvUserName;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attachment is left to the addView
    // call below, so the inflater returns the NestedScrollView itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so the exception below names the first missing view.
    // For example, a layout lacking btnSetting breaks out with id equal to R.id.btnSetting.
    missingId: {
      id = R.id.btnChangeInfo;
      View btnChangeInfo = rootView.findViewById(id);
      if (btnChangeInfo == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      AppCompatImageButton btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatImageButton btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ShapeableImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      AppCompatImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.menuView;
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }
      // Runs only after menuView is known to be non-null. If the nested bind throws, that
      // exception propagates before tvUnRead and the views after it are checked.
      IncludeMineMenuBinding binding_menuView = IncludeMineMenuBinding.bind(menuView);

      id = R.id.tvUnRead;
      BLTextView tvUnRead = rootView.findViewById(id);
      if (tvUnRead == null) {
        break missingId;
      }

      id = R.id.tvUserHospital;
      AppCompatTextView tvUserHospital = rootView.findViewById(id);
      if (tvUserHospital == null) {
        break missingId;
      }

      id = R.id.tvUserJobName;
      AppCompatTextView tvUserJobName = rootView.findViewById(id);
      if (tvUserJobName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      View viewPadding = rootView.findViewById(id);
      if (viewPadding == null) {
        break missingId;
      }

      // Receives binding_menuView rather than the menuView view. The cast requires the root to be
      // a NestedScrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, btnChangeInfo, btnMessage,
          btnSetting, ivUser, ivUserIcon, binding_menuView, tvUnRead, tvUserHospital, tvUserJobName,
          tvUserName, viewPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
