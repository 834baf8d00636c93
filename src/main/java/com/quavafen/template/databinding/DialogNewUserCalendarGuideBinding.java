/*
 * Gives typed access to the dialog_new_user_calendar_guide layout. inflate builds the tree and
 * hands it to bind, which checks five child ids in order. The private constructor then keeps the
 * root, an alias of it named content, and two image views. Because the root doubles as content,
 * the content field and getRoot return the same ConstraintLayout. A missing child stops bind at
 * that id and throws NullPointerException ending with the id's resource name.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;
import com.quavafen.template.StringDecoder;

public final class DialogNewUserCalendarGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ImageView ivLeftSwipe;

  /**
   * bind passes the root twice, as rootView and as content, while contentLayout is a separate
   * child found by id. Only four of the seven arguments are kept as fields.
   */
  private DialogNewUserCalendarGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivData, @NonNull ImageView ivFinger, @NonNull ImageView ivLeftSwipe,
      @NonNull LinearLayout llIndicator) {
    this.rootView = rootView;
    this.content = content;
    this.ivFinger = ivFinger;
    this.ivLeftSwipe = ivLeftSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCalendarGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(com.ddjz.bookkeeping.R.layout.dialog_new_user_calendar_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCalendarGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every id exists.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.ddjz.bookkeeping.R.id.iv_data;
      ImageView ivData = rootView.findViewById(id);
      if (ivData == null) {
        break missingId;
      }

      // Example: if iv_data is missing, bind breaks before reaching this lookup, and the error
      // names iv_data rather than iv_finger.
      id = com.ddjz.bookkeeping.R.id.iv_finger;
      ImageView ivFinger = rootView.findViewById(id);
      if (ivFinger == null) {
        break missingId;
      }

      id = com.ddjz.bookkeeping.R.id.iv_left_swipe;
      ImageView ivLeftSwipe = rootView.findViewById(id);
      if (ivLeftSwipe == null) {
        break missingId;
      }

      id = com.ddjz.bookkeeping.R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      return new DialogNewUserCalendarGuideBinding((ConstraintLayout) rootView, content, contentLayout,
          ivData, ivFinger, ivLeftSwipe, llIndicator);
    }
    // id still holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
