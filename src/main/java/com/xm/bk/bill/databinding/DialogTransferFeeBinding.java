/*
 * Binds the transfer-fee dialog: an AmountEditText for the fee amount and a clear icon, both
 * inside a LinearLayout root. inflate builds the layout and hands its root to bind, which checks
 * et_amount before iv_clear and throws naming the first one missing.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountEditText;
import com.xm.bk.bill.R;

/**
 * 类描述:转账手续费
 *
 */
public final class DialogTransferFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final ImageView ivClear;

  private DialogTransferFeeBinding(@NonNull LinearLayout root,
      @NonNull AmountEditText etAmount, @NonNull ImageView ivClear) {
    this.root = root;
    this.etAmount = etAmount;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTransferFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the root gets layout parameters from the parent without being added;
    // it is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_transfer_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferFeeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.et_amount;
      // The cast to AmountEditText happens at this assignment, so a plain EditText under et_amount
      // throws ClassCastException instead of reaching the null check.
      AmountEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogTransferFeeBinding((LinearLayout) rootView, etAmount, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the id that was not found, et_amount or
    // iv_clear.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
