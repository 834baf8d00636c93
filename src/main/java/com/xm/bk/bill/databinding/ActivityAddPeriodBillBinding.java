package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

/**
 * DataBinding class for R.layout.activity_add_period_bill
 */
public final class ActivityAddPeriodBillBinding implements ViewBinding {

  /**
   * The root view of the layout activity_add_period_bill
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final com.tools.base.ui.widgets.AmountEditText amountEditText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final EditText descEditText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final LinearLayout assetLayout;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final LinearLayout bookLayout;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final LinearLayout categoryLayout;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final LinearLayout endDateLayout;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final LinearLayout labelLayout;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final LinearLayout periodLayout;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final LinearLayout startDateLayout;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final com.xm.bk.common.databinding.CommonTitleLayoutBinding titleBar;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final TextView assetText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final TextView bookText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final TextView categoryText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final TextView deleteText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final TextView endDateText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final TextView labelText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final TextView periodText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final TextView saveText;

  /**
   * DataBinding field in layout activity_add_period_bill
   */

  @NonNull
  public final TextView startDateText;

  private ActivityAddPeriodBillBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root1,
      @NonNull com.tools.base.ui.widgets.AmountEditText amountEditText,
      @NonNull EditText descEditText, @NonNull Guideline guideline,
      @NonNull LinearLayout assetLayout, @NonNull LinearLayout bookLayout,
      @NonNull LinearLayout categoryLayout, @NonNull LinearLayout endDateLayout,
      @NonNull LinearLayout labelLayout, @NonNull LinearLayout periodLayout,
      @NonNull LinearLayout startDateLayout,
      @NonNull com.xm.bk.common.databinding.CommonTitleLayoutBinding titleBar,
      @NonNull TextView assetText, @NonNull TextView bookText, @NonNull TextView categoryText,
      @NonNull TextView deleteText, @NonNull TextView endDateText, @NonNull TextView labelText,
      @NonNull TextView periodText, @NonNull TextView saveText, @NonNull TextView startDateText) {
    this.root = root1;
    this.amountEditText = amountEditText;
    this.descEditText = descEditText;
    this.assetLayout = assetLayout;
    this.bookLayout = bookLayout;
    this.categoryLayout = categoryLayout;
    this.endDateLayout = endDateLayout;
    this.labelLayout = labelLayout;
    this.periodLayout = periodLayout;
    this.startDateLayout = startDateLayout;
    this.titleBar = titleBar;
    this.assetText = assetText;
    this.bookText = bookText;
    this.categoryText = categoryText;
    this.deleteText = deleteText;
    this.endDateText = endDateText;
    this.labelText = labelText;
    this.periodText = periodText;
    this.saveText = saveText;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds elements inside.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @return The instance of inflated and bound layout.
   */
  @NonNull
  public static ActivityAddPeriodBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds elements inside.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent A parent view to get LayoutParams from.
   * @param attachToParent true to try attaching newly inflated view to root.
   * @return The instance of inflated and bound layout.
   */
  @NonNull
  public static ActivityAddPeriodBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View view = inflater.inflate(R.layout.activity_add_period_bill, parent, false);
    if(attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds given view to a new instance of a generated binding class.
   *
   * @param view The root View of the inflated layout.
   * @return A Binding object in case binding operations succeeded, throws
   *        {@link NullPointerException} otherwise.
   * @throws NullPointerException A required view is missing from the layout.
   */
  @NonNull
  public static ActivityAddPeriodBillBinding bind(@NonNull View view) {

    int id;
    missingId: {

    id = R.id.et_amount;
    com.tools.base.ui.widgets.AmountEditText amountEditText = view.findViewById(id);
    if(amountEditText == null) {
      break missingId;
    }

    id = R.id.et_desc;
    EditText descEditText = view.findViewById(id);
    if(descEditText == null) {
      break missingId;
    }

    id = R.id.guideline;
    Guideline guideline = view.findViewById(id);
    if(guideline == null) {
      break missingId;
    }

    id = R.id.ll_asset;
    LinearLayout assetLayout = view.findViewById(id);
    if(assetLayout == null) {
      break missingId;
    }

    id = R.id.ll_book;
    LinearLayout bookLayout = view.findViewById(id);
    if(bookLayout == null) {
      break missingId;
    }

    id = R.id.ll_category;
    LinearLayout categoryLayout = view.findViewById(id);
    if(categoryLayout == null) {
      break missingId;
    }

    id = R.id.ll_end_date;
    LinearLayout endDateLayout = view.findViewById(id);
    if(endDateLayout == null) {
      break missingId;
    }

    id = R.id.ll_label;
    LinearLayout labelLayout = view.findViewById(id);
    if(labelLayout == null) {
      break missingId;
    }

    id = R.id.ll_period;
    LinearLayout periodLayout = view.findViewById(id);
    if(periodLayout == null) {
      break missingId;
    }

    id = R.id.ll_start_date;
    LinearLayout startDateLayout = view.findViewById(id);
    if(startDateLayout == null) {
      break missingId;
    }

    View titleBar;
    id = R.id.rl_title;
    titleBar = view.findViewById(id);
    if(titleBar == null) {
      break missingId;
    }
    com.xm.bk.common.databinding.CommonTitleLayoutBinding binding_titleBar = com.xm.bk.common.databinding.CommonTitleLayoutBinding.bind(titleBar);

    id = R.id.tv_asset;
    TextView assetText = view.findViewById(id);
    if(assetText == null) {
      break missingId;
    }

    id = R.id.tv_book;
    TextView bookText = view.findViewById(id);
    if(bookText == null) {
      break missingId;
    }

    id = R.id.tv_category;
    TextView categoryText = view.findViewById(id);
    if(categoryText == null) {
      break missingId;
    }

    id = R.id.tv_delete;
    TextView deleteText = view.findViewById(id);
    if(deleteText == null) {
      break missingId;
    }

    id = R.id.tv_end_date;
    TextView endDateText = view.findViewById(id);
    if(endDateText == null) {
      break missingId;
    }

    id = R.id.tv_label;
    TextView labelText = view.findViewById(id);
    if(labelText == null) {
      break missingId;
    }

    id = R.id.tv_period;
    TextView periodText = view.findViewById(id);
    if(periodText == null) {
      break missingId;
    }

    id = R.id.tv_save;
    TextView saveText = view.findViewById(id);
    if(saveText == null) {
      break missingId;
    }

    id = R.id.tv_start_date;
    TextView startDateText = view.findViewById(id);
    if(startDateText == null) {
      break missingId;
    }

    return new ActivityAddPeriodBillBinding((androidx.constraintlayout.widget.ConstraintLayout) view, amountEditText, descEditText, guideline, assetLayout, bookLayout, categoryLayout, endDateLayout, labelLayout, periodLayout, startDateLayout, binding_titleBar, assetText, bookText, categoryText, deleteText, endDateText, labelText, periodText, saveText, startDateText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
