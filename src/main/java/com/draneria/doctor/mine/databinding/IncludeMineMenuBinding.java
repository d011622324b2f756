/*
 * Holds typed references to the fourteen LinearLayoutCompat rows of the include_mine_menu layout,
 * so callers reach them without looking up IDs. Either inflate overload creates the layout and
 * hands its root to bind. bind finds each row by ID in a fixed order and builds the instance only
 * if all fourteen are found. Otherwise it throws, naming the first ID it could not find. Every
 * field is final and set once in the private constructor, so an instance always refers to the same
 * views.
 */
package com.draneria.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.draneria.doctor.mine.R;

public final class IncludeMineMenuBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, returned by getRoot; it is the view passed to bind,
   * cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public row field is non-null once constructed, because bind refuses to build an instance
   * if any lookup returns null.
   */
  @NonNull
  public final LinearLayoutCompat llAuth;

  @NonNull
  public final LinearLayoutCompat llAutoSignature;

  @NonNull
  public final LinearLayoutCompat llBankCard;

  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llComments;

  @NonNull
  public final LinearLayoutCompat llDiagnosis;

  @NonNull
  public final LinearLayoutCompat llHelp;

  @NonNull
  public final LinearLayoutCompat llIncome;

  @NonNull
  public final LinearLayoutCompat llQuick;

  @NonNull
  public final LinearLayoutCompat llRecord;

  @NonNull
  public final LinearLayoutCompat llRelation;

  @NonNull
  public final LinearLayoutCompat llScheduling;

  @NonNull
  public final LinearLayoutCompat llSignature;

  @NonNull
  public final LinearLayoutCompat llSurvey;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private IncludeMineMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAuth, @NonNull LinearLayoutCompat llAutoSignature,
      @NonNull LinearLayoutCompat llBankCard, @NonNull LinearLayoutCompat llCollect,
      @NonNull LinearLayoutCompat llComments, @NonNull LinearLayoutCompat llDiagnosis,
      @NonNull LinearLayoutCompat llHelp, @NonNull LinearLayoutCompat llIncome,
      @NonNull LinearLayoutCompat llQuick, @NonNull LinearLayoutCompat llRecord,
      @NonNull LinearLayoutCompat llRelation, @NonNull LinearLayoutCompat llScheduling,
      @NonNull LinearLayoutCompat llSignature, @NonNull LinearLayoutCompat llSurvey) {
    this.rootView = rootView;
    this.llAuth = llAuth;
    this.llAutoSignature = llAutoSignature;
    this.llBankCard = llBankCard;
    this.llCollect = llCollect;
    this.llComments = llComments;
    this.llDiagnosis = llDiagnosis;
    this.llHelp = llHelp;
    this.llIncome = llIncome;
    this.llQuick = llQuick;
    this.llRecord = llRecord;
    this.llRelation = llRelation;
    this.llScheduling = llScheduling;
    this.llSignature = llSignature;
    this.llSurvey = llSurvey;
  }

  /**
   * Returns the same view bind received, so callers can place or attach the whole menu as one
   * unit.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * resolve against, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static IncludeMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return the
    // parent, not the menu root that bind needs; the parent only supplies layout params here, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.include_mine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches rootView itself or any descendant, and the order of the checks decides
   * which ID is reported when several are missing.
   */
  @NonNull
  public static IncludeMineMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that
      // failed; for example, if llAuth and llAutoSignature are found but llBankCard is not, the
      // message names llBankCard's resource.
      id = R.id.llAuth;
      LinearLayoutCompat llAuth = rootView.findViewById(id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.llAutoSignature;
      LinearLayoutCompat llAutoSignature = rootView.findViewById(id);
      if (llAutoSignature == null) {
        break missingId;
      }

      id = R.id.llBankCard;
      LinearLayoutCompat llBankCard = rootView.findViewById(id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayoutCompat llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayoutCompat llComments = rootView.findViewById(id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llDiagnosis;
      LinearLayoutCompat llDiagnosis = rootView.findViewById(id);
      if (llDiagnosis == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayoutCompat llHelp = rootView.findViewById(id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llIncome;
      LinearLayoutCompat llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.llQuick;
      LinearLayoutCompat llQuick = rootView.findViewById(id);
      if (llQuick == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayoutCompat llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llRelation;
      LinearLayoutCompat llRelation = rootView.findViewById(id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.llScheduling;
      LinearLayoutCompat llScheduling = rootView.findViewById(id);
      if (llScheduling == null) {
        break missingId;
      }

      id = R.id.llSignature;
      LinearLayoutCompat llSignature = rootView.findViewById(id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.llSurvey;
      LinearLayoutCompat llSurvey = rootView.findViewById(id);
      if (llSurvey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, even when
      // every child was found.
      return new IncludeMineMenuBinding((LinearLayoutCompat) rootView, llAuth, llAutoSignature,
          llBankCard, llCollect, llComments, llDiagnosis, llHelp, llIncome, llQuick, llRecord,
          llRelation, llScheduling, llSignature, llSurvey);
    }
    // getResourceName turns the integer ID into its package:type/entry form so the message is
    // readable, and it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
