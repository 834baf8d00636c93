/*
 * Binds the budget_custom_feed_ad layout: inflate creates the view tree and passes its root to
 * bind. bind requires the fl_ad_container, ll_tag and tv_ad_free ids to be present, and keeps the
 * ad container and the ad-free label as public fields. The shown inflate takes three arguments, so
 * callers supply the parent and the attach flag themselves.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.budget.R;

public final class BudgetCustomFeedAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adFree;

  private BudgetCustomFeedAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout llTag, @NonNull TextView tvAdFree) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adFree = tvAdFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetCustomFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.budget_custom_feed_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetCustomFeedAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_ad_container, ll_tag, tv_ad_free, and the first null breaks out
    // with id still set to that entry.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_ad_free;
      TextView tvAdFree = rootView.findViewById(id);
      if (tvAdFree == null) {
        break missingId;
      }

      return new BudgetCustomFeedAdBinding((ConstraintLayout) rootView, adContainer, llTag,
          tvAdFree);
    }
    // The thrown message is a decoded prefix joined with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
