/*
 * Binds the activity_assets layout, with credit, finance and funds groups that each pair an
 * included layout, a LinearLayout and a WrapRecyclerview, plus three AmountTextView fields. bind
 * resolves nineteen ids in a fixed order. The three layout_ includes and rl_title are turned into
 * their own bindings on the spot, before later ids are looked up. The first id not found stops the
 * walk and its resource name goes into the thrown exception. Otherwise one immutable holder over
 * the whole tree is returned.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountTextView;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.budget.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Built from the view with id layout_credit by ItemCreditBinding.bind; that view itself is not
   * kept.
   */
  @NonNull
  public final ItemCreditBinding creditBinding;

  /**
   * Comes from the layout_finance view through ItemFinaceBinding.bind.
   */
  @NonNull
  public final ItemFinaceBinding financeBinding;

  /**
   * Comes from the layout_funds view through ItemFundsBinding.bind.
   */
  @NonNull
  public final ItemFundsBinding fundsBinding;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAddAssetsAccount;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llFinance;

  @NonNull
  public final LinearLayout llFunds;

  /**
   * The binding built from rl_title by CommonTitleLayoutBinding.bind, not the title view.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleBinding;

  /**
   * Assigned as a WrapRecyclerview, so bind throws ClassCastException if rv_credit is a view of
   * another class; the same holds for rvFinance and rvFunds.
   */
  @NonNull
  public final WrapRecyclerview rvCredit;

  @NonNull
  public final WrapRecyclerview rvFinance;

  @NonNull
  public final WrapRecyclerview rvFunds;

  /**
   * Typed as AmountTextView; a tv_assets view of a different class fails bind with a
   * ClassCastException.
   */
  @NonNull
  public final AmountTextView tvAssets;

  @NonNull
  public final AmountTextView tvDebt;

  @NonNull
  public final AmountTextView tvUsable;

  @NonNull
  public final View viewBg;

  private ActivityAssetsBinding(@NonNull ConstraintLayout root,
      @NonNull ItemCreditBinding creditBinding, @NonNull ItemFinaceBinding financeBinding,
      @NonNull ItemFundsBinding fundsBinding, @NonNull View line,
      @NonNull LinearLayout llAddAssetsAccount, @NonNull LinearLayout llCredit,
      @NonNull LinearLayout llFinance, @NonNull LinearLayout llFunds,
      @NonNull CommonTitleLayoutBinding titleBinding, @NonNull WrapRecyclerview rvCredit,
      @NonNull WrapRecyclerview rvFinance, @NonNull WrapRecyclerview rvFunds,
      @NonNull AmountTextView tvAssets, @NonNull TextView tvAssetsLabel,
      @NonNull AmountTextView tvDebt, @NonNull TextView tvDebtLabel,
      @NonNull AmountTextView tvUsable, @NonNull TextView tvUsableLabel, @NonNull View viewBg) {
    this.root = root;
    this.creditBinding = creditBinding;
    this.financeBinding = financeBinding;
    this.fundsBinding = fundsBinding;
    this.line = line;
    this.llAddAssetsAccount = llAddAssetsAccount;
    this.llCredit = llCredit;
    this.llFinance = llFinance;
    this.llFunds = llFunds;
    this.titleBinding = titleBinding;
    this.rvCredit = rvCredit;
    this.rvFinance = rvFinance;
    this.rvFunds = rvFunds;
    this.tvAssets = tvAssets;
    this.tvDebt = tvDebt;
    this.tvUsable = tvUsable;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root goes to bind. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // Any break exits this block with id holding the failed lookup; the constructor call runs only
    // once all nineteen ids are found.
    missingId: {
      id = R.id.layout_credit;
      View layoutCredit = rootView.findViewById(id);
      if (layoutCredit == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found. If one throws, every lookup after it,
      // from layout_finance onward for this one, is skipped.
      ItemCreditBinding creditBinding = ItemCreditBinding.bind(layoutCredit);

      id = R.id.layout_finance;
      View layoutFinance = rootView.findViewById(id);
      if (layoutFinance == null) {
        break missingId;
      }
      ItemFinaceBinding financeBinding = ItemFinaceBinding.bind(layoutFinance);

      id = R.id.layout_funds;
      View layoutFunds = rootView.findViewById(id);
      if (layoutFunds == null) {
        break missingId;
      }
      ItemFundsBinding fundsBinding = ItemFundsBinding.bind(layoutFunds);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_add_assets_account;
      LinearLayout llAddAssetsAccount = rootView.findViewById(id);
      if (llAddAssetsAccount == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      LinearLayout llCredit = rootView.findViewById(id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.ll_finance;
      LinearLayout llFinance = rootView.findViewById(id);
      if (llFinance == null) {
        break missingId;
      }

      id = R.id.ll_funds;
      LinearLayout llFunds = rootView.findViewById(id);
      if (llFunds == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The title binding is built mid-walk, after the ll_ containers and before the three
      // recycler views.
      CommonTitleLayoutBinding titleBinding = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_credit;
      WrapRecyclerview rvCredit = rootView.findViewById(id);
      if (rvCredit == null) {
        break missingId;
      }

      id = R.id.rv_finance;
      WrapRecyclerview rvFinance = rootView.findViewById(id);
      if (rvFinance == null) {
        break missingId;
      }

      id = R.id.rv_funds;
      WrapRecyclerview rvFunds = rootView.findViewById(id);
      if (rvFunds == null) {
        break missingId;
      }

      id = R.id.tv_assets;
      AmountTextView tvAssets = rootView.findViewById(id);
      if (tvAssets == null) {
        break missingId;
      }

      // tv_assets_label is checked like every other id, so a layout without it fails bind even
      // though no field holds it.
      id = R.id.tv_assets_label;
      TextView tvAssetsLabel = rootView.findViewById(id);
      if (tvAssetsLabel == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      AmountTextView tvDebt = rootView.findViewById(id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_debt_label;
      TextView tvDebtLabel = rootView.findViewById(id);
      if (tvDebtLabel == null) {
        break missingId;
      }

      id = R.id.tv_usable;
      AmountTextView tvUsable = rootView.findViewById(id);
      if (tvUsable == null) {
        break missingId;
      }

      id = R.id.tv_usable_label;
      TextView tvUsableLabel = rootView.findViewById(id);
      if (tvUsableLabel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityAssetsBinding((ConstraintLayout) rootView, creditBinding, financeBinding,
          fundsBinding, line, llAddAssetsAccount, llCredit, llFinance, llFunds, titleBinding,
          rvCredit, rvFinance, rvFunds, tvAssets, tvAssetsLabel, tvDebt, tvDebtLabel, tvUsable,
          tvUsableLabel, viewBg);
    }
    // Example: if everything through rv_funds resolves but tv_assets is absent, id is
    // R.id.tv_assets when the block exits, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
