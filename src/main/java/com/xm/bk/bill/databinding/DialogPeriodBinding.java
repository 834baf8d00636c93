/*
 * Binds the period-selection dialog: a RecyclerView and a confirm TextView inside a LinearLayout
 * root. The one-argument inflate builds a detached tree, the three-argument form can also attach
 * it to a parent, and both end in bind. bind throws instead of returning a binding that lacks
 * either view.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

/**
 * 类描述:选择周期的dialog
 *
 */
public final class DialogPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView periodList;

  @NonNull
  public final TextView tvConfirm;

  private DialogPeriodBinding(@NonNull LinearLayout root, @NonNull RecyclerView periodList,
      @NonNull TextView tvConfirm) {
    this.root = root;
    this.periodList = periodList;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the root unattached, with no layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The field is named periodList but the lookup uses rlv_period, so this id, not the field
      // name, has to match the layout.
      id = R.id.rlv_period;
      RecyclerView periodList = rootView.findViewById(id);
      if (periodList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new DialogPeriodBinding((LinearLayout) rootView, periodList, tvConfirm);
    }
    // The exception message ends with the resource name of whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
