/*
 * Binds the bill detail layout to typed view fields. inflate expands the layout resource and
 * passes its root to bind, which looks up each required child by id in a fixed order and hands
 * them all to the private constructor. Only these two static methods create instances, so every
 * public field holds a non-null view once an instance exists. If any id is absent, bind stops at
 * the first missing one and throws a NullPointerException naming that id's resource, and no
 * instance is made.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.BKRoundLayout;
import com.xm.bk.bill.R;
import com.xm.bk.common.ui.widgets.CategoryView;

/**
 * All fields are final and set once, so an instance stays tied to the one view tree it was bound
 * from; a new tree needs a new bind call.
 */
public final class LayoutBillDetailNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are typed as bind casts them, so a view of another class under the same id makes bind
   * throw ClassCastException instead of building the binding.
   */
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final CategoryView icon;

  @NonNull
  public final BKRoundLayout labelRound;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView type;

  @NonNull
  public final View background;

  // The caption views (*Label) are looked up but not kept.
  private LayoutBillDetailNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull CategoryView icon, @NonNull BKRoundLayout labelRound,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull TextView accountLabel,
      @NonNull TextView accountName, @NonNull TextView amount, @NonNull TextView bookLabel,
      @NonNull TextView bookName, @NonNull TextView date, @NonNull TextView dateLabel,
      @NonNull TextView desc, @NonNull TextView descLabel, @NonNull TextView label,
      @NonNull TextView labelLabel, @NonNull TextView type, @NonNull TextView typeLabel,
      @NonNull View background) {
    // Most parameters are TextView, so this order must match the argument list at the end of bind
    // exactly; a swap still compiles but wires the wrong view to a field.
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.icon = icon;
    this.labelRound = labelRound;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.accountName = accountName;
    this.amount = amount;
    this.bookName = bookName;
    this.date = date;
    this.desc = desc;
    this.label = label;
    this.type = type;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root itself when asked; parent must be non-null
   * whenever attachToParent is true, or the addView call throws NullPointerException.
   */
  @NonNull
  public static LayoutBillDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_bill_detail_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillDetailNormalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was
    // missing.
    int id;
    // Each lookup breaks out of this block on null; only when all twenty-three lookups succeed
    // does the return run, otherwise control falls through to the throw below.
    missingId: {
      id = R.id.category_name;
      // findViewById also checks rootView itself, and the first missing id in this order decides
      // the error; for example, if both tv_amount and tv_date are absent, the message names
      // tv_amount.
      TextView categoryName = (TextView) rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CategoryView icon = (CategoryView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_round;
      BKRoundLayout labelRound = (BKRoundLayout) rootView.findViewById(id);
      if (labelRound == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      // Caption views like this one are still required: a layout without tv_account_label makes
      // bind throw even though the binding never keeps that view.
      id = R.id.tv_account_label;
      TextView accountLabel = (TextView) rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountName = (TextView) rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_book_label;
      TextView bookLabel = (TextView) rootView.findViewById(id);
      if (bookLabel == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView dateLabel = (TextView) rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_desc_label;
      TextView descLabel = (TextView) rootView.findViewById(id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_label_label;
      TextView labelLabel = (TextView) rootView.findViewById(id);
      if (labelLabel == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView typeLabel = (TextView) rootView.findViewById(id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new LayoutBillDetailNormalBinding((ConstraintLayout) rootView, categoryName, icon,
          labelRound, line1, line2, line3, line4, line5, line6, accountLabel, accountName, amount,
          bookLabel, bookName, date, dateLabel, desc, descLabel, label, labelLabel, type,
          typeLabel, background);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_amount yields a name
    // ending in id/tv_amount.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the resource name, so it always ends with the
    // missing view's name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
