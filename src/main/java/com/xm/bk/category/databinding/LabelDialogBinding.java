/*
 * Binds the label_dialog layout, a ConstraintLayout root with a list, a title, and cancel and
 * confirm texts, to typed fields. inflate builds the tree detached, adds it to the parent when
 * attachToParent is true, and passes the root to bind. bind looks up five ids in order and
 * constructs the binding only after all of them succeed. The first missing id is named in a thrown
 * NullPointerException. The list field is found under the id rv_list, not under a name that
 * matches the field.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.category.R;

public final class LabelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LabelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView list, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.list = list;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always receives the layout's
    // own root rather than the parent. When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.label_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, a missing
    // tv_confirm leaves id equal to R.id.tv_confirm and skips the tv_title check.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new LabelDialogBinding((ConstraintLayout) rootView, llBottom, list, tvCancel,
          tvConfirm, tvTitle);
    }
    // The resource name of the failing id is appended to the decoded prefix, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
