/*
 * Turns the inflated report-share layout into one object whose fields give typed access to its
 * charts, labels, lists and images. A caller either inflates through one of the inflate overloads
 * or hands an already inflated view to bind; both paths end in bind, which looks up every required
 * id, stops at the first one that is absent and fails with its resource name. When all ids
 * resolve, the private constructor keeps a subset of the found views as public final fields and
 * the root as the value of getRoot. The object holds only references to the views, so it changes
 * nothing on the screen itself.
 */
package com.xm.bk.chart.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountTextView;
import com.xm.bk.chart.R;
import com.xm.bk.chart.ui.view.ReportBarChartLayout;
import com.xm.bk.chart.ui.view.ReportBudgetLayout;
import com.xm.bk.chart.ui.view.ReportLineChartLayout;
import com.xm.bk.chart.ui.view.ReportPieChartLayout;

/**
 * Each instance is built only by bind, so every non-null field refers to a view inside the same
 * root hierarchy, and the instance stays valid as long as that hierarchy is in use.
 */
public final class ActivityReportShareBinding implements ViewBinding {
   /**
    * Holds the top view of the layout, which bind casts to BLConstraintLayout; it is exposed
    * through getRoot instead of as a public field.
    */
   @NonNull
   private final BLConstraintLayout rootView;

   /**
    * The three bar-chart fields hold separate views for expense, income and surplus, found under
    * their own ids, so changing one chart does not touch the others.
    */
   @NonNull
   public final ReportBarChartLayout barChartExpense;

   @NonNull
   public final ReportBarChartLayout barChartIncome;

   @NonNull
   public final ReportBarChartLayout barChartSurplus;

   /**
    * Content container found by the cl_content id; its type here is the plain ConstraintLayout,
    * unlike the root, which is the BLConstraintLayout variant.
    */
   @NonNull
   public final ConstraintLayout clContent;

   @NonNull
   public final FrameLayout flQrCode;

   @NonNull
   public final ImageView ivAvatar;

   @NonNull
   public final ImageView ivBillType;

   @NonNull
   public final ImageView ivExpense;

   @NonNull
   public final ImageView ivIncome;

   @NonNull
   public final ImageView ivQrCode;

   @NonNull
   public final ImageView ivSurplus;

   @NonNull
   public final ReportBudgetLayout layoutBudget;

   @NonNull
   public final ReportLineChartLayout layoutExpenseLine;

   @NonNull
   public final ImageView line4;

   @NonNull
   public final View lineCategoryList;

   @NonNull
   public final BLLinearLayout llBill;

   /**
    * Although the name starts with ll, the view behind this field is a NestedScrollView, so code
    * that expects a LinearLayout here fails at compile time.
    */
   @NonNull
   public final NestedScrollView llContent;

   @NonNull
   public final LinearLayout llIncomeCategoryTitle;

   @NonNull
   public final LinearLayout llSecondCategoryListLeft;

   @NonNull
   public final LinearLayout llSecondCategoryListRight;

   @NonNull
   public final BLLinearLayout llShare;

   /**
    * The two pie-chart fields share one type but come from the pie_chart_expense and pie_income
    * ids, which are named differently in the layout.
    */
   @NonNull
   public final ReportPieChartLayout pieChartExpense;

   @NonNull
   public final ReportPieChartLayout pieIncome;

   /**
    * The left and right RecyclerViews are separate lists, each given its own adapter and data by
    * whatever code uses the binding; bind only finds them.
    */
   @NonNull
   public final RecyclerView rvCategorySecondLeft;

   @NonNull
   public final RecyclerView rvCategorySecondRight;

   @NonNull
   public final TextView tvBillNum;

   @NonNull
   public final TextView tvCategorySecond;

   @NonNull
   public final TextView tvDateNum;

   @NonNull
   public final TextView tvDateRange;

   @NonNull
   public final TextView tvExpenseLabel;

   /**
    * The expense, income and surplus amounts use AmountTextView rather than TextView; the layout
    * must declare that exact class for these ids, or the assignment in bind fails with a
    * ClassCastException.
    */
   @NonNull
   public final AmountTextView tvExpenseNum;

   @NonNull
   public final TextView tvExpenseRelative;

   @NonNull
   public final TextView tvIncomeLabel;

   @NonNull
   public final AmountTextView tvIncomeNum;

   @NonNull
   public final TextView tvIncomeRelative;

   @NonNull
   public final TextView tvIncomeTitle;

   @NonNull
   public final TextView tvName;

   @NonNull
   public final TextView tvRegNum;

   @NonNull
   public final TextView tvSignNum;

   @NonNull
   public final TextView tvSurplusLabel;

   @NonNull
   public final AmountTextView tvSurplusNum;

   @NonNull
   public final TextView tvSurplusRelative;

   @NonNull
   public final TextView tvYear;

   /**
    * Takes every view that bind found, including ones with no matching field such as the
    * guideline, the logo, line1 to line3, line5 and several titles. Those arguments are read only
    * so that their ids must exist; the constructor drops them after the call.
    */
   private ActivityReportShareBinding(@NonNull BLConstraintLayout rootView,
       @NonNull ReportBarChartLayout barChartExpense, @NonNull ReportBarChartLayout barChartIncome,
       @NonNull ReportBarChartLayout barChartSurplus, @NonNull BLView blackView,
       @NonNull ConstraintLayout clContent, @NonNull FrameLayout flQrCode,
       @NonNull Guideline guideline, @NonNull ImageView ivAvatar, @NonNull ImageView ivBgTop,
       @NonNull ImageView ivBillType, @NonNull ImageView ivExpense, @NonNull ImageView ivIncome,
       @NonNull ImageView ivLogo, @NonNull ImageView ivMarker, @NonNull ImageView ivQrCode,
       @NonNull ImageView ivSurplus, @NonNull ReportBudgetLayout layoutBudget,
       @NonNull ReportLineChartLayout layoutExpenseLine, @NonNull ImageView line1,
       @NonNull ImageView line2, @NonNull ImageView line3, @NonNull ImageView line4,
       @NonNull ImageView line5, @NonNull View lineCategoryList, @NonNull BLLinearLayout llBill,
       @NonNull LinearLayout llCategoryTitle, @NonNull NestedScrollView llContent,
       @NonNull LinearLayout llDate, @NonNull LinearLayout llIncomeCategoryTitle,
       @NonNull LinearLayout llRelative, @NonNull LinearLayout llSecondCategoryListLeft,
       @NonNull LinearLayout llSecondCategoryListRight, @NonNull BLLinearLayout llShare,
       @NonNull LinearLayout llStatistics, @NonNull ReportPieChartLayout pieChartExpense,
       @NonNull ReportPieChartLayout pieIncome, @NonNull RecyclerView rvCategorySecondLeft,
       @NonNull RecyclerView rvCategorySecondRight, @NonNull TextView tvAppName,
       @NonNull TextView tvBillNum, @NonNull TextView tvCategoryFirst,
       @NonNull TextView tvCategorySecond, @NonNull TextView tvDateNum,
       @NonNull TextView tvDateRange, @NonNull TextView tvExpenseLabel,
       @NonNull AmountTextView tvExpenseNum, @NonNull TextView tvExpenseRelative,
       @NonNull TextView tvExpenseTitle, @NonNull TextView tvIncomeLabel,
       @NonNull AmountTextView tvIncomeNum, @NonNull TextView tvIncomeRelative,
       @NonNull TextView tvIncomeTitle, @NonNull TextView tvName, @NonNull TextView tvRegNum,
       @NonNull TextView tvSignNum, @NonNull TextView tvSlogan, @NonNull TextView tvSurplusLabel,
       @NonNull AmountTextView tvSurplusNum, @NonNull TextView tvSurplusRelative,
       @NonNull TextView tvSurplusTitle, @NonNull TextView tvYear) {
     // Stores only the views that have fields; the other arguments are not kept, so callers reach
     // those views only by searching the root again.
     this.rootView = rootView;
     this.barChartExpense = barChartExpense;
     this.barChartIncome = barChartIncome;
     this.barChartSurplus = barChartSurplus;
     this.clContent = clContent;
     this.flQrCode = flQrCode;
     this.ivAvatar = ivAvatar;
     this.ivBillType = ivBillType;
     this.ivExpense = ivExpense;
     this.ivIncome = ivIncome;
     this.ivQrCode = ivQrCode;
     this.ivSurplus = ivSurplus;
     this.layoutBudget = layoutBudget;
     this.layoutExpenseLine = layoutExpenseLine;
     this.line4 = line4;
     this.lineCategoryList = lineCategoryList;
     this.llBill = llBill;
     this.llContent = llContent;
     this.llIncomeCategoryTitle = llIncomeCategoryTitle;
     this.llSecondCategoryListLeft = llSecondCategoryListLeft;
     this.llSecondCategoryListRight = llSecondCategoryListRight;
     this.llShare = llShare;
     this.pieChartExpense = pieChartExpense;
     this.pieIncome = pieIncome;
     this.rvCategorySecondLeft = rvCategorySecondLeft;
     this.rvCategorySecondRight = rvCategorySecondRight;
     this.tvBillNum = tvBillNum;
     this.tvCategorySecond = tvCategorySecond;
     this.tvDateNum = tvDateNum;
     this.tvDateRange = tvDateRange;
     this.tvExpenseLabel = tvExpenseLabel;
     this.tvExpenseNum = tvExpenseNum;
     this.tvExpenseRelative = tvExpenseRelative;
     this.tvIncomeLabel = tvIncomeLabel;
     this.tvIncomeNum = tvIncomeNum;
     this.tvIncomeRelative = tvIncomeRelative;
     this.tvIncomeTitle = tvIncomeTitle;
     this.tvName = tvName;
     this.tvRegNum = tvRegNum;
     this.tvSignNum = tvSignNum;
     this.tvSurplusLabel = tvSurplusLabel;
     this.tvSurplusNum = tvSurplusNum;
     this.tvSurplusRelative = tvSurplusRelative;
     this.tvYear = tvYear;
   }

   /**
    * Fulfils the ViewBinding contract with the narrower BLConstraintLayout return type, which is
    * allowed because Java return types may be covariant.
    */
   @Override
   @NonNull
   public BLConstraintLayout getRoot() {
     // Returns the same root instance that was passed to bind, so adding it to a window or parent
     // shows exactly the views these fields point to.
     return rootView;
   }

   /**
    * Convenience form for callers with no parent: the root gets no layout parameters from a parent
    * and is not attached, so the caller must add getRoot to a container or set it as content.
    */
   @NonNull
   public static ActivityReportShareBinding inflate(@NonNull LayoutInflater inflater) {
     // Delegates with a null parent and attachToParent false; this is the only combination in
     // which a null parent is valid here.
     return inflate(inflater, null, false);
   }

   /**
    * Inflates the report-share layout and binds it. Precondition: if attachToParent is true,
    * parent must not be null, or the addView call below throws a NullPointerException.
    */
   @NonNull
   public static ActivityReportShareBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Always inflates with attachToRoot false so that LayoutInflater returns the layout's own
     // root rather than the parent. The parent, when given, still supplies layout parameters for
     // the root.
     View root = inflater.inflate(R.layout.activity_report_share, parent, false);
     // Attaches by hand after inflation, so the returned view stays the layout root and the
     // binding built from it matches what was added to the parent.
     if (attachToParent) {
       parent.addView(root);
     }
     // Both inflate overloads funnel into bind, so the required-id checks and the error on a
     // missing id apply to every way of creating a binding.
     return bind(root);
   }

   /**
    * Expects the root of an inflated activity_report_share layout, or any view whose subtree holds
    * every id below and which is itself a BLConstraintLayout. findViewById also matches the view
    * itself, so ids are searched from rootView downward.
    */
   @NonNull
   public static ActivityReportShareBinding bind(@NonNull View rootView) {
     // Every view is required; the first missing id is reported by its resource name.
     int id;
     // The labelled block lets each failed lookup break out to the error path with id still set to
     // the failing resource, so no separate flag or lookup table is needed.
     missingId: {
       // Ids are checked in the fixed order written here; if several are absent, only the first in
       // this order is reported. For example, a layout lacking both bar_chart_income and tv_year
       // fails on bar_chart_income.
       id = R.id.bar_chart_expense;
       ReportBarChartLayout barChartExpense = rootView.findViewById(id);
       if (barChartExpense == null) {
         // Leaving the block skips the constructor call entirely; no partial binding is ever
         // returned.
         break missingId;
       }

       id = R.id.bar_chart_income;
       ReportBarChartLayout barChartIncome = rootView.findViewById(id);
       if (barChartIncome == null) {
         break missingId;
       }

       id = R.id.bar_chart_surplus;
       ReportBarChartLayout barChartSurplus = rootView.findViewById(id);
       if (barChartSurplus == null) {
         break missingId;
       }

       // blackView has no field, but removing black_view from the layout still makes bind throw,
       // because its lookup is required like every other one.
       id = R.id.black_view;
       BLView blackView = rootView.findViewById(id);
       if (blackView == null) {
         break missingId;
       }

       id = R.id.cl_content;
       ConstraintLayout clContent = rootView.findViewById(id);
       if (clContent == null) {
         break missingId;
       }

       id = R.id.fl_qr_code;
       FrameLayout flQrCode = rootView.findViewById(id);
       if (flQrCode == null) {
         break missingId;
       }

       // The Guideline is looked up like a normal view; the layout must give it this id even
       // though no field keeps it.
       id = R.id.guideline;
       Guideline guideline = rootView.findViewById(id);
       if (guideline == null) {
         break missingId;
       }

       id = R.id.iv_avatar;
       ImageView ivAvatar = rootView.findViewById(id);
       if (ivAvatar == null) {
         break missingId;
       }

       id = R.id.iv_bg_top;
       ImageView ivBgTop = rootView.findViewById(id);
       if (ivBgTop == null) {
         break missingId;
       }

       id = R.id.iv_bill_type;
       ImageView ivBillType = rootView.findViewById(id);
       if (ivBillType == null) {
         break missingId;
       }

       id = R.id.iv_expense;
       ImageView ivExpense = rootView.findViewById(id);
       if (ivExpense == null) {
         break missingId;
       }

       id = R.id.iv_income;
       ImageView ivIncome = rootView.findViewById(id);
       if (ivIncome == null) {
         break missingId;
       }

       id = R.id.iv_logo;
       ImageView ivLogo = rootView.findViewById(id);
       if (ivLogo == null) {
         break missingId;
       }

       id = R.id.iv_marker;
       ImageView ivMarker = rootView.findViewById(id);
       if (ivMarker == null) {
         break missingId;
       }

       id = R.id.iv_qr_code;
       ImageView ivQrCode = rootView.findViewById(id);
       if (ivQrCode == null) {
         break missingId;
       }

       id = R.id.iv_surplus;
       ImageView ivSurplus = rootView.findViewById(id);
       if (ivSurplus == null) {
         break missingId;
       }

       id = R.id.layout_budget;
       ReportBudgetLayout layoutBudget = rootView.findViewById(id);
       if (layoutBudget == null) {
         break missingId;
       }

       id = R.id.layout_expense_line;
       ReportLineChartLayout layoutExpenseLine = rootView.findViewById(id);
       if (layoutExpenseLine == null) {
         break missingId;
       }

       // line1 to line5 are all required ids, yet only line4 becomes a field; the rest exist only
       // as local variables within this method.
       id = R.id.line1;
       ImageView line1 = rootView.findViewById(id);
       if (line1 == null) {
         break missingId;
       }

       id = R.id.line2;
       ImageView line2 = rootView.findViewById(id);
       if (line2 == null) {
         break missingId;
       }

       id = R.id.line3;
       ImageView line3 = rootView.findViewById(id);
       if (line3 == null) {
         break missingId;
       }

       id = R.id.line4;
       ImageView line4 = rootView.findViewById(id);
       if (line4 == null) {
         break missingId;
       }

       id = R.id.line5;
       ImageView line5 = rootView.findViewById(id);
       if (line5 == null) {
         break missingId;
       }

       // Typed as plain View, so any view class declared for line_category_list in the layout
       // passes this assignment.
       id = R.id.line_category_list;
       View lineCategoryList = rootView.findViewById(id);
       if (lineCategoryList == null) {
         break missingId;
       }

       id = R.id.ll_bill;
       BLLinearLayout llBill = rootView.findViewById(id);
       if (llBill == null) {
         break missingId;
       }

       id = R.id.ll_category_title;
       LinearLayout llCategoryTitle = rootView.findViewById(id);
       if (llCategoryTitle == null) {
         break missingId;
       }

       // The ll_content id must belong to a NestedScrollView in the layout; a different view class
       // there makes this assignment fail with a ClassCastException.
       id = R.id.ll_content;
       NestedScrollView llContent = rootView.findViewById(id);
       if (llContent == null) {
         break missingId;
       }

       id = R.id.ll_date;
       LinearLayout llDate = rootView.findViewById(id);
       if (llDate == null) {
         break missingId;
       }

       id = R.id.ll_income_category_title;
       LinearLayout llIncomeCategoryTitle = rootView.findViewById(id);
       if (llIncomeCategoryTitle == null) {
         break missingId;
       }

       id = R.id.ll_relative;
       LinearLayout llRelative = rootView.findViewById(id);
       if (llRelative == null) {
         break missingId;
       }

       id = R.id.ll_second_category_list_left;
       LinearLayout llSecondCategoryListLeft = rootView.findViewById(id);
       if (llSecondCategoryListLeft == null) {
         break missingId;
       }

       id = R.id.ll_second_category_list_right;
       LinearLayout llSecondCategoryListRight = rootView.findViewById(id);
       if (llSecondCategoryListRight == null) {
         break missingId;
       }

       id = R.id.ll_share;
       BLLinearLayout llShare = rootView.findViewById(id);
       if (llShare == null) {
         break missingId;
       }

       id = R.id.ll_statistics;
       LinearLayout llStatistics = rootView.findViewById(id);
       if (llStatistics == null) {
         break missingId;
       }

       id = R.id.pie_chart_expense;
       ReportPieChartLayout pieChartExpense = rootView.findViewById(id);
       if (pieChartExpense == null) {
         break missingId;
       }

       id = R.id.pie_income;
       ReportPieChartLayout pieIncome = rootView.findViewById(id);
       if (pieIncome == null) {
         break missingId;
       }

       id = R.id.rv_category_second_left;
       RecyclerView rvCategorySecondLeft = rootView.findViewById(id);
       if (rvCategorySecondLeft == null) {
         break missingId;
       }

       id = R.id.rv_category_second_right;
       RecyclerView rvCategorySecondRight = rootView.findViewById(id);
       if (rvCategorySecondRight == null) {
         break missingId;
       }

       // tv_app_name, tv_category_first, tv_expense_title, tv_slogan and tv_surplus_title are
       // required here but passed on only as constructor arguments, not stored.
       id = R.id.tv_app_name;
       TextView tvAppName = rootView.findViewById(id);
       if (tvAppName == null) {
         break missingId;
       }

       id = R.id.tv_bill_num;
       TextView tvBillNum = rootView.findViewById(id);
       if (tvBillNum == null) {
         break missingId;
       }

       id = R.id.tv_category_first;
       TextView tvCategoryFirst = rootView.findViewById(id);
       if (tvCategoryFirst == null) {
         break missingId;
       }

       id = R.id.tv_category_second;
       TextView tvCategorySecond = rootView.findViewById(id);
       if (tvCategorySecond == null) {
         break missingId;
       }

       id = R.id.tv_date_num;
       TextView tvDateNum = rootView.findViewById(id);
       if (tvDateNum == null) {
         break missingId;
       }

       id = R.id.tv_date_range;
       TextView tvDateRange = rootView.findViewById(id);
       if (tvDateRange == null) {
         break missingId;
       }

       id = R.id.tv_expense_label;
       TextView tvExpenseLabel = rootView.findViewById(id);
       if (tvExpenseLabel == null) {
         break missingId;
       }

       id = R.id.tv_expense_num;
       AmountTextView tvExpenseNum = rootView.findViewById(id);
       if (tvExpenseNum == null) {
         break missingId;
       }

       id = R.id.tv_expense_relative;
       TextView tvExpenseRelative = rootView.findViewById(id);
       if (tvExpenseRelative == null) {
         break missingId;
       }

       id = R.id.tv_expense_title;
       TextView tvExpenseTitle = rootView.findViewById(id);
       if (tvExpenseTitle == null) {
         break missingId;
       }

       id = R.id.tv_income_label;
       TextView tvIncomeLabel = rootView.findViewById(id);
       if (tvIncomeLabel == null) {
         break missingId;
       }

       id = R.id.tv_income_num;
       AmountTextView tvIncomeNum = rootView.findViewById(id);
       if (tvIncomeNum == null) {
         break missingId;
       }

       id = R.id.tv_income_relative;
       TextView tvIncomeRelative = rootView.findViewById(id);
       if (tvIncomeRelative == null) {
         break missingId;
       }

       id = R.id.tv_income_title;
       TextView tvIncomeTitle = rootView.findViewById(id);
       if (tvIncomeTitle == null) {
         break missingId;
       }

       id = R.id.tv_name;
       TextView tvName = rootView.findViewById(id);
       if (tvName == null) {
         break missingId;
       }

       id = R.id.tv_reg_num;
       TextView tvRegNum = rootView.findViewById(id);
       if (tvRegNum == null) {
         break missingId;
       }

       id = R.id.tv_sign_num;
       TextView tvSignNum = rootView.findViewById(id);
       if (tvSignNum == null) {
         break missingId;
       }

       id = R.id.tv_slogan;
       TextView tvSlogan = rootView.findViewById(id);
       if (tvSlogan == null) {
         break missingId;
       }

       id = R.id.tv_surplus_label;
       TextView tvSurplusLabel = rootView.findViewById(id);
       if (tvSurplusLabel == null) {
         break missingId;
       }

       id = R.id.tv_surplus_num;
       AmountTextView tvSurplusNum = rootView.findViewById(id);
       if (tvSurplusNum == null) {
         break missingId;
       }

       id = R.id.tv_surplus_relative;
       TextView tvSurplusRelative = rootView.findViewById(id);
       if (tvSurplusRelative == null) {
         break missingId;
       }

       id = R.id.tv_surplus_title;
       TextView tvSurplusTitle = rootView.findViewById(id);
       if (tvSurplusTitle == null) {
         break missingId;
       }

       // tv_year is the last id checked, so it is reported missing only when every earlier id was
       // found.
       id = R.id.tv_year;
       TextView tvYear = rootView.findViewById(id);
       if (tvYear == null) {
         break missingId;
       }

       // Reached only when every lookup succeeded. The cast assumes the root is a
       // BLConstraintLayout; any other root type throws a ClassCastException here, not the
       // NullPointerException below.
       return new ActivityReportShareBinding((BLConstraintLayout) rootView, barChartExpense,
           barChartIncome, barChartSurplus, blackView, clContent, flQrCode, guideline, ivAvatar,
           ivBgTop, ivBillType, ivExpense, ivIncome, ivLogo, ivMarker, ivQrCode, ivSurplus,
           layoutBudget, layoutExpenseLine, line1, line2, line3, line4, line5, lineCategoryList,
           llBill, llCategoryTitle, llContent, llDate, llIncomeCategoryTitle, llRelative,
           llSecondCategoryListLeft, llSecondCategoryListRight, llShare, llStatistics,
           pieChartExpense, pieIncome, rvCategorySecondLeft, rvCategorySecondRight, tvAppName,
           tvBillNum, tvCategoryFirst, tvCategorySecond, tvDateNum, tvDateRange, tvExpenseLabel,
           tvExpenseNum, tvExpenseRelative, tvExpenseTitle, tvIncomeLabel, tvIncomeNum,
           tvIncomeRelative, tvIncomeTitle, tvName, tvRegNum, tvSignNum, tvSlogan, tvSurplusLabel,
           tvSurplusNum, tvSurplusRelative, tvSurplusTitle, tvYear);
     }
     // Turns the failing numeric id into its full resource name. id was last set from an R.id
     // constant, so the lookup is expected to resolve.
     String missingId = rootView.getResources().getResourceName(id);
     // Reports the failure as a NullPointerException whose message is a decoded prefix joined to
     // the missing resource name; no binding is created, and the caller gets no partial result.
     throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
   }
 }
