/*
 * Binds the fragment_bill_template layout to its rv_list RecyclerView and tv_add TextView. inflate
 * creates the tree and hands its root to bind. bind also requires tv_tips and tv_title, and throws
 * naming the first of the four ids it cannot find.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

public final class FragmentBillTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final TextView addText;

  /**
   * tvTips and tvTitle are passed in but not stored, so callers reach only the list and the add
   * text.
   */
  private FragmentBillTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvAdd, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.listRecyclerView = rvList;
    this.addText = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBillTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // tv_tips and tv_title are checked although no field holds them; either one missing makes
      // bind throw.
      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, after all four lookups, so a root that is not a ConstraintLayout
      // gives ClassCastException at this point.
      return new FragmentBillTemplateBinding((ConstraintLayout) rootView, rvList, tvAdd, tvTips,
          tvTitle);
    }
    // id still holds the failed lookup's id, e.g. R.id.tv_title if only that view is absent, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
