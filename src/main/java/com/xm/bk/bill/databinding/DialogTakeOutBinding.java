/*
 * Binds the take-out dialog: three ImageView fields inside a BLConstraintLayout root. bind also
 * requires an ll_title LinearLayout and a tv_take_everyday TextView to be present before it builds
 * the binding, and otherwise throws with the missing id's resource name. Both inflate overloads
 * end in bind, so every route to a binding goes through the same checks.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

/**
 * 类描述:外卖的dialog
 *
 */
public final class DialogTakeOutBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEle;

  @NonNull
  public final ImageView ivMeituan;

  private DialogTakeOutBinding(@NonNull BLConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull ImageView ivEle, @NonNull ImageView ivMeituan, @NonNull LinearLayout llTitle,
      @NonNull TextView tvTakeEveryday) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivEle = ivEle;
    this.ivMeituan = ivMeituan;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTakeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller gets a root that
    // belongs to no view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_take_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakeOutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Ids are checked in declaration order, so if iv_close and iv_meituan are both missing only
      // iv_close is reported.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ele;
      ImageView ivEle = rootView.findViewById(id);
      if (ivEle == null) {
        break missingId;
      }

      id = R.id.iv_meituan;
      ImageView ivMeituan = rootView.findViewById(id);
      if (ivMeituan == null) {
        break missingId;
      }

      // ll_title and tv_take_everyday have no public fields, but a layout lacking either one still
      // makes bind throw.
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_take_everyday;
      TextView tvTakeEveryday = rootView.findViewById(id);
      if (tvTakeEveryday == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new DialogTakeOutBinding((BLConstraintLayout) rootView, ivClose, ivEle, ivMeituan,
          llTitle, tvTakeEveryday);
    }
    // The message ends with the resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
