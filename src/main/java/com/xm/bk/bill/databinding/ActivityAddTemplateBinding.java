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
 * DataBinding class for R.layout.activity_add_template
 */
public final class ActivityAddTemplateBinding implements ViewBinding {

  /**
   * The root view of the layout activity_add_template
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final com.tools.base.ui.widgets.AmountEditText amountEditText;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final EditText descEditText;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final Guideline guideline;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final LinearLayout assetsLayout;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final LinearLayout bookLayout;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final LinearLayout categoryLayout;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final LinearLayout labelLayout;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final com.xm.bk.common.databinding.CommonTitleLayoutBinding titleBar;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat autoSwitch;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final TextView assetsNameText;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final TextView bookText;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final TextView categoryText;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final TextView deleteText;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final TextView labelText;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final TextView saveText;

  /**
   * DataBinding field in layout activity_add_template
   */

  @NonNull
  public final View bgView;

  private ActivityAddTemplateBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root1,
      @NonNull com.tools.base.ui.widgets.AmountEditText amountEditText,
      @NonNull EditText descEditText, @NonNull Guideline guideline,
      @NonNull LinearLayout amountLayout, @NonNull LinearLayout assetsLayout,
      @NonNull LinearLayout bookLayout, @NonNull LinearLayout categoryLayout,
      @NonNull LinearLayout descLayout, @NonNull LinearLayout labelLayout,
      @NonNull LinearLayout switchLayout,
      @NonNull com.xm.bk.common.databinding.CommonTitleLayoutBinding titleBar,
      @NonNull androidx.appcompat.widget.SwitchCompat autoSwitch,
      @NonNull TextView assetsNameText, @NonNull TextView bookText, @NonNull TextView categoryText,
      @NonNull TextView deleteText, @NonNull TextView labelText, @NonNull TextView saveText,
      @NonNull View bgView) {
    this.root = root1;
    this.amountEditText = amountEditText;
    this.descEditText = descEditText;
    this.guideline = guideline;
    this.assetsLayout = assetsLayout;
    this.bookLayout = bookLayout;
    this.categoryLayout = categoryLayout;
    this.labelLayout = labelLayout;
    this.titleBar = titleBar;
    this.autoSwitch = autoSwitch;
    this.assetsNameText = assetsNameText;
    this.bookText = bookText;
    this.categoryText = categoryText;
    this.deleteText = deleteText;
    this.labelText = labelText;
    this.saveText = saveText;
    this.bgView = bgView;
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
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View view = inflater.inflate(R.layout.activity_add_template, parent, false);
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
  public static ActivityAddTemplateBinding bind(@NonNull View view) {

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

    id = R.id.ll_amount;
    LinearLayout amountLayout = view.findViewById(id);
    if(amountLayout == null) {
      break missingId;
    }

    id = R.id.ll_assets;
    LinearLayout assetsLayout = view.findViewById(id);
    if(assetsLayout == null) {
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

    id = R.id.ll_desc;
    LinearLayout descLayout = view.findViewById(id);
    if(descLayout == null) {
      break missingId;
    }

    id = R.id.ll_label;
    LinearLayout labelLayout = view.findViewById(id);
    if(labelLayout == null) {
      break missingId;
    }

    id = R.id.ll_switch;
    LinearLayout switchLayout = view.findViewById(id);
    if(switchLayout == null) {
      break missingId;
    }

    View titleBar;
    id = R.id.rl_title;
    titleBar = view.findViewById(id);
    if(titleBar == null) {
      break missingId;
    }
    com.xm.bk.common.databinding.CommonTitleLayoutBinding binding_titleBar = com.xm.bk.common.databinding.CommonTitleLayoutBinding.bind(titleBar);

    id = R.id.switch_auto;
    androidx.appcompat.widget.SwitchCompat autoSwitch = view.findViewById(id);
    if(autoSwitch == null) {
      break missingId;
    }

    id = R.id.tv_assets_name;
    TextView assetsNameText = view.findViewById(id);
    if(assetsNameText == null) {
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

    id = R.id.tv_label;
    TextView labelText = view.findViewById(id);
    if(labelText == null) {
      break missingId;
    }

    id = R.id.tv_save;
    TextView saveText = view.findViewById(id);
    if(saveText == null) {
      break missingId;
    }

    id = R.id.view_bg;
    View bgView = view.findViewById(id);
    if(bgView == null) {
      break missingId;
    }

    return new ActivityAddTemplateBinding((androidx.constraintlayout.widget.ConstraintLayout) view, amountEditText, descEditText, guideline, amountLayout, assetsLayout, bookLayout, categoryLayout, descLayout, labelLayout, switchLayout, binding_titleBar, autoSwitch, assetsNameText, bookText, categoryText, deleteText, labelText, saveText, bgView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
