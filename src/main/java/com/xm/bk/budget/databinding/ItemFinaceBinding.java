/*
 * Binds a layout whose root is a ConstraintLayout holding an ImageView under iv_finance_expand and
 * a TextView under tv_finance_num. bind checks both ids in order and returns the binding only when
 * both exist. Otherwise it throws a NullPointerException carrying the missing id's resource name.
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

public final class ItemFinaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView amountText;

  /**
   * expandIcon is stored as arrow and financeNum as amountText, so callers use those field names.
   */
  private ItemFinaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandIcon,
      @NonNull TextView financeNum) {
    this.rootView = rootView;
    this.arrow = expandIcon;
    this.amountText = financeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinaceBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps to the error path while id still holds the failed
    // lookup.
    missingId: {
      id = R.id.iv_finance_expand;
      ImageView expandIcon = (ImageView) rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.tv_finance_num;
      TextView financeNum = (TextView) rootView.findViewById(id);
      if (financeNum == null) {
        break missingId;
      }

      // Only reached after both views were found; a root that is not a ConstraintLayout fails this
      // cast.
      return new ItemFinaceBinding((ConstraintLayout) rootView, expandIcon, financeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
