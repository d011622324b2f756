/*
 * Inflates the activity_article_list layout, or wraps a view built from it, and holds typed
 * references to its NestedScrollView root and eleven children: three AppCompatImageViews, a
 * RecyclerView, a SmartRefreshLayout, four AppCompatTextViews and two plain Views. Both inflate
 * overloads end in bind, which checks the eleven ids one at a time and builds the binding only
 * after all are found. Unlike the ConstraintLayout-rooted bindings beside it, this root is a
 * NestedScrollView, and getRoot returns that type.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draneria.doctor.home.R;

public final class ActivityArticleListBinding implements ViewBinding {
  /**
   * Private and final, and exposed only through getRoot with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivDraftArticle;

  @NonNull
  public final AppCompatImageView ivMineArticle;

  @NonNull
  public final AppCompatImageView ivPublishArticle;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final AppCompatTextView tvCaseShow;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvGuide;

  @NonNull
  public final AppCompatTextView tvPublishArticle;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewDivide2;

  private ActivityArticleListBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivDraftArticle, @NonNull AppCompatImageView ivMineArticle,
      @NonNull AppCompatImageView ivPublishArticle, @NonNull RecyclerView rootRecycler,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull AppCompatTextView tvCaseShow,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvGuide,
      @NonNull AppCompatTextView tvPublishArticle, @NonNull View viewDivide,
      @NonNull View viewDivide2) {
    this.rootView = rootView;
    this.ivDraftArticle = ivDraftArticle;
    this.ivMineArticle = ivMineArticle;
    this.ivPublishArticle = ivPublishArticle;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
    this.tvCaseShow = tvCaseShow;
    this.tvContent = tvContent;
    this.tvGuide = tvGuide;
    this.tvPublishArticle = tvPublishArticle;
    this.viewDivide = viewDivide;
    this.viewDivide2 = viewDivide2;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot in a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflate call and done by hand below. Passing
    // attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Checks run in declaration order, ivDraftArticle first and viewDivide2 last, so a layout
    // missing both tvGuide and viewDivide reports tvGuide.
    missingId: {
      id = R.id.ivDraftArticle;
      AppCompatImageView ivDraftArticle = rootView.findViewById(id);
      if (ivDraftArticle == null) {
        break missingId;
      }

      id = R.id.ivMineArticle;
      AppCompatImageView ivMineArticle = rootView.findViewById(id);
      if (ivMineArticle == null) {
        break missingId;
      }

      id = R.id.ivPublishArticle;
      AppCompatImageView ivPublishArticle = rootView.findViewById(id);
      if (ivPublishArticle == null) {
        break missingId;
      }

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

      id = R.id.tvCaseShow;
      AppCompatTextView tvCaseShow = rootView.findViewById(id);
      if (tvCaseShow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      AppCompatTextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvPublishArticle;
      AppCompatTextView tvPublishArticle = rootView.findViewById(id);
      if (tvPublishArticle == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.viewDivide2;
      View viewDivide2 = rootView.findViewById(id);
      if (viewDivide2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views. The cast throws
      // ClassCastException if rootView is not a NestedScrollView.
      return new ActivityArticleListBinding((NestedScrollView) rootView, ivDraftArticle,
          ivMineArticle, ivPublishArticle, rootRecycler, rootRefresh, tvCaseShow, tvContent,
          tvGuide, tvPublishArticle, viewDivide, viewDivide2);
    }
    // With only viewDivide2 absent, the message ends in "id/viewDivide2". getResourceName itself
    // throws Resources.NotFoundException if the id has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
