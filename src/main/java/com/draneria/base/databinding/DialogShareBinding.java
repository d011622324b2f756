/*
 * Holds typed references for the dialog_share layout: a LinearLayoutCompat root and two
 * LinearLayoutCompat containers, llWeChat and llWeChatPYQ. Inflation hands off to bind, which
 * finds both containers by ID. If either lookup fails, bind throws and names the missing one.
 */
package com.draneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.draneria.base.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llWeChat;

  @NonNull
  public final LinearLayoutCompat llWeChatPYQ;

  private DialogShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llWeChat, @NonNull LinearLayoutCompat llWeChatPYQ) {
    this.rootView = rootView;
    this.llWeChat = llWeChat;
    this.llWeChatPYQ = llWeChatPYQ;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the layout root, which
    // bind requires. The parent, if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llWeChat;
      LinearLayoutCompat llWeChat = rootView.findViewById(id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.llWeChatPYQ;
      LinearLayoutCompat llWeChatPYQ = rootView.findViewById(id);
      if (llWeChatPYQ == null) {
        break missingId;
      }

      // The root and both containers share a type, but only the root is cast. The containers
      // already come typed from findViewById's generic return.
      return new DialogShareBinding((LinearLayoutCompat) rootView, llWeChat, llWeChatPYQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
