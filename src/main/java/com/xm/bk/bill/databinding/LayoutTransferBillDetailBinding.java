/*
 * Binds the transfer bill detail layout to typed view fields. inflate expands the layout resource
 * and passes its root to bind, which looks up every required child by id in a fixed order and
 * passes them to the private constructor. The constructor keeps the amount, fee, book, date,
 * description, in and out views, the seven line views and the background, and drops the rest. A
 * single absent id makes bind throw a NullPointerException naming that id's resource, so no partly
 * filled binding can exist. Callers then read or update the public fields directly.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

/**
 * Fields are final and assigned once, so each instance belongs to exactly the view tree bind
 * received.
 */
public final class LayoutTransferBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final View line7;

  /**
   * Seven line views are held here, one more than the normal detail binding, so both layouts must
   * supply line_7 only for this class.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView fee;

  /**
   * Ids map to renamed fields: tv_in and tv_in_amount fill income and incomeAmount, and tv_out and
   * tv_out_amount fill expense and expenseAmount.
   */
  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeAmount;

  @NonNull
  public final TextView expense;

  @NonNull
  public final TextView expenseAmount;

  @NonNull
  public final View background;

  // The category views and the caption views (*Label) are looked up but not kept.
  private LayoutTransferBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull ImageView icon, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull TextView amount,
      @NonNull TextView bookLabel, @NonNull TextView bookName, @NonNull TextView date,
      @NonNull TextView dateLabel, @NonNull TextView desc, @NonNull TextView descLabel,
      @NonNull TextView fee, @NonNull TextView income, @NonNull TextView incomeAmount,
      @NonNull TextView incomeAmountLabel, @NonNull TextView incomeLabel,
      @NonNull TextView expense, @NonNull TextView expenseAmount,
      @NonNull TextView expenseAmountLabel, @NonNull TextView expenseLabel,
      @NonNull View background) {
    // Most parameters share the type TextView, so the order here must match the argument list in
    // bind exactly; a swap compiles but binds the wrong view, such as income to expense.
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.amount = amount;
    this.bookName = bookName;
    this.date = date;
    this.desc = desc;
    this.fee = fee;
    this.income = income;
    this.incomeAmount = incomeAmount;
    this.expense = expense;
    this.expenseAmount = expenseAmount;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates unattached, then adds the root when asked; attachToParent true with a null
   * parent makes addView throw NullPointerException.
   */
  @NonNull
  public static LayoutTransferBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, so bind searches
    // the new tree; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_transfer_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferBillDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the view that was missing.
    int id;
    // Every lookup breaks out on null; the return runs only when all twenty-six lookups succeed,
    // otherwise control reaches the throw at the end.
    missingId: {
      id = R.id.category_name;
      // Found views are required even when dropped later: a layout without category_name makes
      // bind throw with category_name in the message.
      TextView categoryName = (TextView) rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // iv_icon is cast to ImageView here but to CategoryView in the normal detail binding, so
      // each layout must use the matching view class or the cast throws.
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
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

      id = R.id.line_7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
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

      id = R.id.tv_fee;
      TextView fee = (TextView) rootView.findViewById(id);
      if (fee == null) {
        break missingId;
      }

      // The first missing id in this order decides the error; for example, if tv_in and tv_out are
      // both absent, the message names tv_in.
      id = R.id.tv_in;
      TextView income = (TextView) rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.tv_in_amount;
      TextView incomeAmount = (TextView) rootView.findViewById(id);
      if (incomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_in_amount_label;
      TextView incomeAmountLabel = (TextView) rootView.findViewById(id);
      if (incomeAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_in_label;
      TextView incomeLabel = (TextView) rootView.findViewById(id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView expense = (TextView) rootView.findViewById(id);
      if (expense == null) {
        break missingId;
      }

      id = R.id.tv_out_amount;
      TextView expenseAmount = (TextView) rootView.findViewById(id);
      if (expenseAmount == null) {
        break missingId;
      }

      id = R.id.tv_out_amount_label;
      TextView expenseAmountLabel = (TextView) rootView.findViewById(id);
      if (expenseAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_out_label;
      TextView expenseLabel = (TextView) rootView.findViewById(id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all lookups succeed.
      return new LayoutTransferBillDetailBinding((ConstraintLayout) rootView, categoryName, icon,
          line1, line2, line3, line4, line5, line6, line7, amount, bookLabel, bookName, date,
          dateLabel, desc, descLabel, fee, income, incomeAmount, incomeAmountLabel, incomeLabel,
          expense, expenseAmount, expenseAmountLabel, expenseLabel, background);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_fee gives a name ending
    // in id/tv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix joined to the resource name, so it always ends with the
    // missing view's name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
