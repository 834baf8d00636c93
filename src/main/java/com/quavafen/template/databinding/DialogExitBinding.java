/*
 * Gives typed access to the views of the dialog_exit layout. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id in a fixed order and then calls the
 * private constructor. Lookup stops at the first child that is not found, and bind throws a
 * NullPointerException whose message ends with that id's resource name. The constructor receives
 * the root plus every looked-up view but keeps fields only for the root and the eighteen children
 * callers read; the rest are checked for presence only.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ddjz.bookkeeping.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.quavafen.template.StringDecoder;

/**
 * Instances are created only through bind, so a binding exists only once every required id has
 * been found under its root.
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clBg;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flShakeGroup;

  @NonNull
  public final FrameLayout flVideoAdContainer;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final BLLinearLayout llGoContinue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvExpenseNum;

  @NonNull
  public final TextView tvExpenseSum;

  @NonNull
  public final TextView tvExpenseSumTitle;

  @NonNull
  public final TextView tvExpenseTitle;

  @NonNull
  public final TextView tvIncomeNum;

  @NonNull
  public final TextView tvIncomeSum;

  @NonNull
  public final TextView tvIncomeSumTitle;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTodayRecommend;

  /**
   * Takes the root followed by all twenty-nine children in the same order bind finds them. Each
   * argument is non-null because bind calls this only after every lookup succeeded. Only the root
   * and eighteen children are copied into fields.
   */
  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull BLView blackView,
      @NonNull BLConstraintLayout clBg, @NonNull ConstraintLayout clContent,
      @NonNull BLConstraintLayout clDefaultBg, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout flShakeGroup, @NonNull FrameLayout flVideoAdContainer,
      @NonNull ImageView ivBarCode, @NonNull ImageView ivBgTop, @NonNull ImageView ivDefaultBg,
      @NonNull ImageView line, @NonNull ImageView line2, @NonNull ImageView line3,
      @NonNull LinearLayout llContent, @NonNull BLLinearLayout llGoContinue,
      @NonNull TextView tvDate, @NonNull TextView tvExit, @NonNull TextView tvExpenseNum,
      @NonNull TextView tvExpenseSum, @NonNull TextView tvExpenseSumTitle,
      @NonNull TextView tvExpenseTitle, @NonNull TextView tvGoContinue,
      @NonNull TextView tvIncomeNum, @NonNull TextView tvIncomeSum,
      @NonNull TextView tvIncomeSumTitle, @NonNull TextView tvIncomeTitle,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle, @NonNull TextView tvTodayRecommend) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.flAdContainer = flAdContainer;
    this.flShakeGroup = flShakeGroup;
    this.flVideoAdContainer = flVideoAdContainer;
    this.ivBarCode = ivBarCode;
    this.llGoContinue = llGoContinue;
    this.tvDate = tvDate;
    this.tvExit = tvExit;
    this.tvExpenseNum = tvExpenseNum;
    this.tvExpenseSum = tvExpenseSum;
    this.tvExpenseSumTitle = tvExpenseSumTitle;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvIncomeNum = tvIncomeNum;
    this.tvIncomeSum = tvIncomeSum;
    this.tvIncomeSumTitle = tvIncomeSumTitle;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvNoData = tvNoData;
    this.tvTodayRecommend = tvTodayRecommend;
  }

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent without adding the view. The explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout missing any required view fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException. That cast runs only after all lookups have succeeded.
   */
  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that came back
    // null.
    int id;
    // Labelled block: any failed lookup breaks straight to the error path after it, skipping the
    // remaining lookups and the constructor call.
    missingId: {
      // findViewById searches rootView and its descendants, so each id must resolve somewhere
      // within this tree.
      id = R.id.black_view;
      BLView blackView = rootView.findViewById(id);
      // Breaking here leaves id at the black_view id, which the error path turns into the message.
      if (blackView == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      BLConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_default_bg;
      BLConstraintLayout clDefaultBg = rootView.findViewById(id);
      if (clDefaultBg == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_shake_group;
      FrameLayout flShakeGroup = rootView.findViewById(id);
      if (flShakeGroup == null) {
        break missingId;
      }

      id = R.id.fl_video_ad_container;
      FrameLayout flVideoAdContainer = rootView.findViewById(id);
      if (flVideoAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_bar_code;
      ImageView ivBarCode = rootView.findViewById(id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_default_bg;
      ImageView ivDefaultBg = rootView.findViewById(id);
      if (ivDefaultBg == null) {
        break missingId;
      }

      id = com.meishu.sdk.R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.line3;
      ImageView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_go_continue;
      BLLinearLayout llGoContinue = rootView.findViewById(id);
      if (llGoContinue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: if tv_exit is the only missing view, the sixteen lookups before it succeed. The
      // break leaves id at the tv_exit id, and later views such as tv_expense_num are never looked
      // up.
      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_expense_num;
      TextView tvExpenseNum = rootView.findViewById(id);
      if (tvExpenseNum == null) {
        break missingId;
      }

      id = R.id.tv_expense_sum;
      TextView tvExpenseSum = rootView.findViewById(id);
      if (tvExpenseSum == null) {
        break missingId;
      }

      id = R.id.tv_expense_sum_title;
      TextView tvExpenseSumTitle = rootView.findViewById(id);
      if (tvExpenseSumTitle == null) {
        break missingId;
      }

      id = R.id.tv_expense_title;
      TextView tvExpenseTitle = rootView.findViewById(id);
      if (tvExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_continue;
      TextView tvGoContinue = rootView.findViewById(id);
      if (tvGoContinue == null) {
        break missingId;
      }

      id = R.id.tv_income_num;
      TextView tvIncomeNum = rootView.findViewById(id);
      if (tvIncomeNum == null) {
        break missingId;
      }

      id = R.id.tv_income_sum;
      TextView tvIncomeSum = rootView.findViewById(id);
      if (tvIncomeSum == null) {
        break missingId;
      }

      id = R.id.tv_income_sum_title;
      TextView tvIncomeSumTitle = rootView.findViewById(id);
      if (tvIncomeSumTitle == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = rootView.findViewById(id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = com.meishu.sdk.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching it means the twenty-eight earlier ids all resolved.
      id = R.id.tv_today_recommend;
      TextView tvTodayRecommend = rootView.findViewById(id);
      if (tvTodayRecommend == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast happens here, so a wrong
      // root type surfaces only after all ids were found.
      return new DialogExitBinding((ConstraintLayout) rootView, blackView, clBg, clContent,
          clDefaultBg, flAdContainer, flShakeGroup, flVideoAdContainer, ivBarCode, ivBgTop,
          ivDefaultBg, line, line2, line3, llContent, llGoContinue, tvDate, tvExit, tvExpenseNum,
          tvExpenseSum, tvExpenseSumTitle, tvExpenseTitle, tvGoContinue, tvIncomeNum, tvIncomeSum,
          tvIncomeSumTitle, tvIncomeTitle, tvNoData, tvTitle, tvTodayRecommend);
    }
    // Converts the failing integer id into its resource name (package, type and entry), which is
    // easier to read than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is a decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
