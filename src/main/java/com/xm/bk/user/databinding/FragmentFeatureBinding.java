/*
 * Binds the feature fragment layout's Lottie animation, recycler list and VIP text view to typed
 * fields. inflate creates the tree without attaching it, optionally adds it to the parent, then
 * calls bind. bind checks four ids in a fixed order, including the guideline, and throws naming
 * the first id it cannot find.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.user.R;

public final class FragmentFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final WrapRecyclerview recyclerView;

  @NonNull
  public final BLTextView vipFreeText;

  private FragmentFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull LottieAnimationView lottieView,
      @NonNull WrapRecyclerview recyclerView, @NonNull BLTextView vipFreeText) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.vipFreeText = vipFreeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; adding it
    // afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_feature, parent, false);
    // attachToParent as true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The guideline is checked first, so a layout missing both guideline and rv_manager reports
    // guideline.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rv_manager;
      WrapRecyclerview recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_vip_free;
      BLTextView vipFreeText = rootView.findViewById(id);
      if (vipFreeText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of a different type throws
      // ClassCastException here.
      return new FragmentFeatureBinding((ConstraintLayout) rootView, guideline, lottieView,
          recyclerView, vipFreeText);
    }
    // The exception text is the result of StringDecoder.decode followed by the full resource name
    // of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
