/*
 * Gives typed access to four views of the ConstraintLayout-rooted layout
 * R.layout.activity_bill_detail. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up six child ids in a fixed order and throws a NullPointerException naming
 * the first one not found. The rl_title view is wrapped in its own CommonTitleLayoutBinding.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;
import com.xm.bk.bill.ui.widgets.BillDetailCustomFeedAd;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BillDetailCustomFeedAd customAd;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final CommonTitleLayoutBinding rlTitle;

  /**
   * Also receives scrollView and verticalGuide, which bind requires to exist, but keeps neither.
   */
  private ActivityBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BillDetailCustomFeedAd customAd, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llEdit, @NonNull CommonTitleLayoutBinding rlTitle,
      @NonNull NestedScrollView scrollView, @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.customAd = customAd;
    this.flContent = flContent;
    this.llEdit = llEdit;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching gets layout params from parent and keeps the returned view
    // as the layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it at the missing view's id. For example,
    // with custom_ad and fl_content present but ll_edit absent, id ends as R.id.ll_edit.
    missingId: {
      id = R.id.custom_ad;
      BillDetailCustomFeedAd customAd = rootView.findViewById(id);
      if (customAd == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // rlTitle is exposed through this nested binding, so its children are reached as that
      // binding's fields rather than through a raw View.
      CommonTitleLayoutBinding binding_rlTitle = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vertical_guide;
      Guideline verticalGuide = rootView.findViewById(id);
      if (verticalGuide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityBillDetailBinding((ConstraintLayout) rootView, customAd, flContent,
          llEdit, binding_rlTitle, scrollView, verticalGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a name of the form package:id/entry, such as ...:id/ll_edit in the
    // example above, and that name ends the exception message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
