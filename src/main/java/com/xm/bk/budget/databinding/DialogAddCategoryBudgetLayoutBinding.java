/*
 * Binds the dialog_add_category_budget_layout views, giving callers typed access to the close
 * icon, the category RecyclerView and the confirm text. The one-argument inflate forwards with a
 * null parent and no attach, and both inflate paths end in bind. bind checks iv_close,
 * rv_category, tv_sure and tv_title in that order before building the binding. The first absent id
 * aborts binding with a NullPointerException that carries its resource name.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.budget.R;

public final class DialogAddCategoryBudgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView sure;

  private DialogAddCategoryBudgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView categoryList, @NonNull TextView sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.categoryList = categoryList;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCategoryBudgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params, and false keeps parent.addView
    // from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCategoryBudgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_category_budget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCategoryBudgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so if tv_title is missing, the code after the block
    // reports R.id.tv_title.
    missingId: {
      id = R.id.iv_close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogAddCategoryBudgetLayoutBinding((ConstraintLayout) rootView, close,
          categoryList, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
