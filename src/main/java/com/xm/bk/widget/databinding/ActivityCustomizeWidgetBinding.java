/*
 * View binding for the customize-widget screen: inflate loads the layout and hands its root to
 * bind, which looks up each expected child by id and stores them in an immutable holder. bind
 * casts the root to ConstraintLayout, so the layout's root element must be one. The included title
 * is wrapped in CommonTitleLayoutBinding rather than exposed as a raw view. The views with ids
 * bottom, scroll_view and tv_color must exist for bind to succeed, but are not kept as fields.
 */
package com.xm.bk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;
import com.xm.bk.widget.R;

public final class ActivityCustomizeWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout flPreviewContainer;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAlpha;

  @NonNull
  public final LinearLayout llAssets;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llCategory;

  /**
   * Holds the binding of the included title layout, so callers reach the title's children through
   * it.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleBinding;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView assetLimitText;

  @NonNull
  public final TextView assetsNameText;

  @NonNull
  public final TextView bookText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryLimitText;

  @NonNull
  public final TextView progressText;

  /**
   * Private, so instances come only from bind; bottom, scrollView and tvColor are accepted here
   * but not assigned.
   */
  private ActivityCustomizeWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull View bottomView,
      @NonNull FrameLayout flPreviewContainer, @NonNull View line, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llAlpha, @NonNull LinearLayout llAssets, @NonNull LinearLayout llBook,
      @NonNull LinearLayout llCategory, @NonNull CommonTitleLayoutBinding rlTitle,
      @NonNull RecyclerView rvColor, @NonNull NestedScrollView scrollView,
      @NonNull SeekBar seekbar, @NonNull TextView tvAssetLimit, @NonNull TextView tvAssetsName,
      @NonNull TextView tvBook, @NonNull TextView tvCategory, @NonNull TextView tvCategoryLimit,
      @NonNull TextView tvColor, @NonNull TextView tvProgress) {
    this.rootLayout = rootView;
    this.bottomView = bottomView;
    this.flPreviewContainer = flPreviewContainer;
    this.line = line;
    this.llAdd = llAdd;
    this.llAlpha = llAlpha;
    this.llAssets = llAssets;
    this.llBook = llBook;
    this.llCategory = llCategory;
    this.titleBinding = rlTitle;
    this.colorList = rvColor;
    this.seekBar = seekbar;
    this.assetLimitText = tvAssetLimit;
    this.assetsNameText = tvAssetsName;
    this.bookText = tvBook;
    this.categoryText = tvCategory;
    this.categoryLimitText = tvCategoryLimit;
    this.progressText = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCustomizeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand afterwards, so bind receives the layout's own
    // root, not the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customize_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizeWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first missing
    // view.
    int id;
    // Each lookup breaks out of this labelled block on null; the return inside runs only when
    // every lookup succeeded.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fl_preview_container;
      FrameLayout flPreviewContainer = rootView.findViewById(id);
      if (flPreviewContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_alpha;
      LinearLayout llAlpha = rootView.findViewById(id);
      if (llAlpha == null) {
        break missingId;
      }

      id = R.id.ll_assets;
      LinearLayout llAssets = rootView.findViewById(id);
      if (llAssets == null) {
        break missingId;
      }

      id = R.id.ll_book;
      LinearLayout llBook = rootView.findViewById(id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // Wrapped right after its null check so the constructor receives a binding, not a View.
      CommonTitleLayoutBinding binding_rlTitle = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_color;
      RecyclerView rvColor = rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_asset_limit;
      TextView tvAssetLimit = rootView.findViewById(id);
      if (tvAssetLimit == null) {
        break missingId;
      }

      id = R.id.tv_assets_name;
      TextView tvAssetsName = rootView.findViewById(id);
      if (tvAssetsName == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_limit;
      TextView tvCategoryLimit = rootView.findViewById(id);
      if (tvCategoryLimit == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCustomizeWidgetBinding((ConstraintLayout) rootView, bottom, bottomView,
          flPreviewContainer, line, llAdd, llAlpha, llAssets, llBook, llCategory, binding_rlTitle,
          rvColor, scrollView, seekbar, tvAssetLimit, tvAssetsName, tvBook, tvCategory,
          tvCategoryLimit, tvColor, tvProgress);
    }
    // Reached only through a break. The message is the decoder's output followed by the resource
    // name of the missing id, so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
