package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

/**
 * DataBinding class for R.layout.activity_add_bill
 */
public final class ActivityAddBillBinding implements ViewBinding {

  /**
   * The root view of the layout activity_add_bill
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * DataBinding field in layout activity_add_bill
   */

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTakeout;

  /**
   * DataBinding field in layout activity_add_bill
   */

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  /**
   * DataBinding field in layout activity_add_bill
   */

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * DataBinding field in layout activity_add_bill
   */

  @NonNull
  public final android.widget.ImageView ivSetting;

  /**
   * DataBinding field in layout activity_add_bill
   */

  @NonNull
  public final android.widget.ImageView ivTakeOut;

  /**
   * DataBinding field in layout activity_add_bill
   */

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  private ActivityAddBillBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root1,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clTakeout,
      @NonNull net.lucode.hackware.magicindicator.MagicIndicator indicator,
      @NonNull android.widget.ImageView ivBack,
      @NonNull android.widget.ImageView ivSetting,
      @NonNull android.widget.ImageView ivTakeOut, @NonNull RelativeLayout relativeLayout,
      @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.root = root1;
    this.clTakeout = clTakeout;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivTakeOut = ivTakeOut;
    this.viewPager = viewPager;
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
  public static ActivityAddBillBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View view = inflater.inflate(R.layout.activity_add_bill, parent, false);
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
  public static ActivityAddBillBinding bind(@NonNull View view) {

    int id;
    missingId: {

    id = R.id.cl_takeout;
    androidx.constraintlayout.widget.ConstraintLayout clTakeout = view.findViewById(id);
    if(clTakeout == null) {
      break missingId;
    }

    id = R.id.indicator;
    net.lucode.hackware.magicindicator.MagicIndicator indicator = view.findViewById(id);
    if(indicator == null) {
      break missingId;
    }

    id = R.id.iv_back;
    android.widget.ImageView ivBack = view.findViewById(id);
    if(ivBack == null) {
      break missingId;
    }

    id = R.id.iv_setting;
    android.widget.ImageView ivSetting = view.findViewById(id);
    if(ivSetting == null) {
      break missingId;
    }

    id = R.id.iv_take_out;
    android.widget.ImageView ivTakeOut = view.findViewById(id);
    if(ivTakeOut == null) {
      break missingId;
    }

    id = R.id.relativeLayout;
    RelativeLayout relativeLayout = view.findViewById(id);
    if(relativeLayout == null) {
      break missingId;
    }

    id = R.id.viewpager;
    androidx.viewpager.widget.ViewPager viewPager = view.findViewById(id);
    if(viewPager == null) {
      break missingId;
    }

    return new ActivityAddBillBinding((androidx.constraintlayout.widget.ConstraintLayout) view, clTakeout, indicator,  ivBack,  ivSetting,  ivTakeOut,  relativeLayout, viewPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
