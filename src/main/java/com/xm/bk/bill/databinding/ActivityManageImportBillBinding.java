/*
 * Binds activity_manage_import_bill: a back icon, a RecyclerView and an included empty-state
 * layout. The included layout is exposed as its own BillLayoutEmptyBinding rather than as a plain
 * View. bind resolves the ids in order and fails with NullPointerException on the first one that
 * is absent.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;
import com.xm.bk.common.databinding.BillLayoutEmptyBinding;

public final class ActivityManageImportBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final BillLayoutEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityManageImportBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull BillLayoutEmptyBinding emptyLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageImportBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageImportBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned View is the layout's root only because attaching is left false here; the parent
    // is joined on the next line.
    View root = inflater.inflate(R.layout.activity_manage_import_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageImportBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Looked up as a plain View because the type of the include's root is set by the included
      // layout; the nested bind then resolves that layout's own ids.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before recycler_view is
      // checked.
      BillLayoutEmptyBinding binding_emptyLayout = BillLayoutEmptyBinding.bind(emptyLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityManageImportBillBinding((ConstraintLayout) rootView, backIcon,
          binding_emptyLayout, recyclerView);
    }
    // Reached only through a break, so id holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
