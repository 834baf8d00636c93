/*
 * Binds a layout that needs two children: an ImageView under iv_credit_expand and a TextView under
 * tv_credit_num. bind wraps them with the ConstraintLayout root, and a missing id ends in a
 * NullPointerException naming it rather than a half-built binding.
 */
package com.xm.bk.budget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.budget.R;

public final class ItemCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView amountText;

  /**
   * The parameter names differ from the fields: expandIcon becomes arrow and creditNum becomes
   * amountText.
   */
  private ItemCreditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandIcon,
      @NonNull TextView creditNum) {
    this.rootView = rootView;
    this.arrow = expandIcon;
    this.amountText = creditNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips to the error path below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_credit_expand;
      ImageView expandIcon = (ImageView) rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.tv_credit_num;
      TextView creditNum = (TextView) rootView.findViewById(id);
      if (creditNum == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemCreditBinding((ConstraintLayout) rootView, expandIcon, creditNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
