/*
 * Binds a ConstraintLayout-rooted layout that must contain an ImageView with id iv_funds_expand
 * and a TextView with id tv_funds_num. bind looks them up in that order and builds the binding
 * from them. The first id that is absent is named in the thrown NullPointerException.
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

public final class ItemFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView amountText;

  /**
   * Renames on storage: expandIcon goes to arrow and fundsNum to amountText.
   */
  private ItemFundsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandIcon,
      @NonNull TextView fundsNum) {
    this.rootView = rootView;
    this.arrow = expandIcon;
    this.amountText = fundsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break leads to the error path, where id still identifies the view that
    // was not found.
    missingId: {
      id = R.id.iv_funds_expand;
      ImageView expandIcon = (ImageView) rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.tv_funds_num;
      TextView fundsNum = (TextView) rootView.findViewById(id);
      if (fundsNum == null) {
        break missingId;
      }

      // Runs only when both lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemFundsBinding((ConstraintLayout) rootView, expandIcon, fundsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
