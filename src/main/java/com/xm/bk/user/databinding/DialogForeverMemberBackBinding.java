/*
 * Binds the dialog_forever_member_back layout, whose root is a BLConstraintLayout rather than a
 * plain ConstraintLayout. inflate inflates it and passes the root to bind. bind checks eight views
 * in order, including a LottieAnimationView and a Space, and throws on the first one missing. The
 * object keeps the root, the confirm image and the cancel, content and retain TextViews.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogForeverMemberBackBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout so getRoot can return that subtype; the cast in bind fails if the
   * layout root is any other class.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRetain;

  /**
   * Private. The argument order must match the call in bind, where the two ImageView and three
   * TextView parameters could be swapped without a compile error.
   */
  private DialogForeverMemberBackBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivConfirm, @NonNull ImageView ivTitle,
      @NonNull LottieAnimationView lottieAnimView, @NonNull Space space,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvRetain) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvRetain = tvRetain;
  }

  /**
   * Returns the root as BLConstraintLayout, a narrower type than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForeverMemberBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: a given parent only supplies LayoutParams, and addView attaches the
    // view so that bind still receives the dialog root.
    View root = inflater.inflate(R.layout.dialog_forever_member_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForeverMemberBackBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception below names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimView == null) {
        break missingId;
      }

      // The cast targets androidx.legacy.widget.Space; a platform android.widget.Space under this
      // id would throw ClassCastException.
      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_retain;
      TextView tvRetain = (TextView) rootView.findViewById(id);
      if (tvRetain == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new DialogForeverMemberBackBinding((BLConstraintLayout) rootView, clMain, ivConfirm,
          ivTitle, lottieAnimView, space, tvCancel, tvContent, tvRetain);
    }
    // If lottie_anim_view were missing, id would hold that id at the break and the message would
    // end in id/lottie_anim_view; later views such as tv_cancel would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
