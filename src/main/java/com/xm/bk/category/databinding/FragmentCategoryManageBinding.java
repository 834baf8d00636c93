/*
 * Binds the fragment_category_manage layout, a ConstraintLayout root holding an add row and two
 * WrapRecyclerview lists, to typed fields. Both inflate overloads route through bind, and the
 * shorter one passes a null parent with no attaching. bind checks four ids in order (ll_add,
 * rv_hide, rv_parent, tv_hide_text) and builds the binding only if all are found. The first
 * missing id is reported by name in a NullPointerException. The fields are final and are assigned
 * once in the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.category.R;

public final class FragmentCategoryManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final WrapRecyclerview rvHide;

  @NonNull
  public final WrapRecyclerview rvParent;

  private FragmentCategoryManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull WrapRecyclerview rvHide,
      @NonNull WrapRecyclerview rvParent, @NonNull TextView tvHideText) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.rvHide = rvHide;
    this.rvParent = rvParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no parent layout params to the root. Attaching is
    // off, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order written, so when several views are missing only the first is named
    // in the error. For example, ll_add is reported before rv_hide.
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rv_hide;
      WrapRecyclerview rvHide = rootView.findViewById(id);
      if (rvHide == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      WrapRecyclerview rvParent = rootView.findViewById(id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.tv_hide_text;
      TextView tvHideText = rootView.findViewById(id);
      if (tvHideText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element.
      return new FragmentCategoryManageBinding((ConstraintLayout) rootView, llAdd, rvHide,
          rvParent, tvHideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
