/*
 * Typed access to the views of activity_chat_view: the ChatView, an included card with its own
 * binding, two layout rows, the action buttons and a countdown text. Both inflate overloads
 * inflate without attaching, add the root to the parent when asked, and pass it to bind. bind
 * looks the views up in a fixed order and builds the included card's binding as soon as its root
 * is found. It stops at the first missing id with a NullPointerException that names it.
 */
package com.draneria.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.draneria.base.widget.CountDownTextView;
import com.draneria.doctor.home.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

/**
 * Holds typed references to every view in activity_chat_view; all fields are non-null because bind
 * refuses to build an instance if any lookup fails.
 */
public final class ActivityChatViewBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChatView chatView;

  /**
   * The binding of the included card, built by IncludeChatCardInfoBinding.bind from the view found
   * under includeCardInfo.
   */
  @NonNull
  public final IncludeChatCardInfoBinding includeCardInfo;

  @NonNull
  public final LinearLayoutCompat llTool;

  @NonNull
  public final LinearLayoutCompat llWait;

  @NonNull
  public final BLTextView tvCall;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final BLTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final BLTextView tvRecipe;

  /**
   * Found under the id tv_time; the field carries the camel-case form of that name.
   */
  @NonNull
  public final CountDownTextView tvTime;

  /**
   * Private; bind is the only caller, and it passes views that are all non-null.
   */
  private ActivityChatViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull ChatView chatView,
      @NonNull IncludeChatCardInfoBinding includeCardInfo, @NonNull LinearLayoutCompat llTool,
      @NonNull LinearLayoutCompat llWait, @NonNull BLTextView tvCall, @NonNull BLTextView tvCancel,
      @NonNull BLTextView tvConfirm, @NonNull BLTextView tvEnd, @NonNull AppCompatTextView tvFinish,
      @NonNull BLTextView tvRecipe, @NonNull CountDownTextView tvTime) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.includeCardInfo = includeCardInfo;
    this.llTool = llTool;
    this.llWait = llWait;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEnd = tvEnd;
    this.tvFinish = tvFinish;
    this.tvRecipe = tvRecipe;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that the returned view is the layout root that bind casts; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_chat_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so after a break it names the first one missing.
    missingId: {
      id = R.id.chatView;
      ChatView chatView = rootView.findViewById(id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.includeCardInfo;
      // Looked up as a plain View, because the nested binding handles the include's root.
      View includeCardInfo = rootView.findViewById(id);
      if (includeCardInfo == null) {
        break missingId;
      }
      // The nested bind runs before llTool is looked up. An exception it throws surfaces directly,
      // not through missingId, and ahead of any later missing id.
      IncludeChatCardInfoBinding binding_includeCardInfo = IncludeChatCardInfoBinding.bind(includeCardInfo);

      id = R.id.llTool;
      LinearLayoutCompat llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.llWait;
      LinearLayoutCompat llWait = rootView.findViewById(id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.tvCall;
      BLTextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      BLTextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      AppCompatTextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvRecipe;
      BLTextView tvRecipe = rootView.findViewById(id);
      if (tvRecipe == null) {
        break missingId;
      }

      // The one snake_case id among these lookups.
      id = R.id.tv_time;
      CountDownTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityChatViewBinding((LinearLayoutCompat) rootView, chatView,
          binding_includeCardInfo, llTool, llWait, tvCall, tvCancel, tvConfirm, tvEnd, tvFinish,
          tvRecipe, tvTime);
    }
    // The resource name has the form package:id/tv_time and goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
