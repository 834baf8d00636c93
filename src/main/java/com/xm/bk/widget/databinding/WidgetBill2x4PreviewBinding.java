/*
 * Binds the 2x4 bill widget preview layout, whose root is a ConstraintLayout, to typed fields for
 * its label, rows, key-number layout, round layout, list and two preview texts. inflate creates
 * the layout and passes its root to bind. bind looks up eleven ids in a fixed order and constructs
 * the binding only when every one is present. Otherwise it throws an exception whose message names
 * the first id not found.
 */
package com.xm.bk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.BKRoundLayout;
import com.xm.bk.widget.R;

public final class WidgetBill2x4PreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assetPreview;

  @NonNull
  public final TextView bookPreview;

  @NonNull
  public final View label;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout keyNumLayout;

  @NonNull
  public final BKRoundLayout roundLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Parameters arrive in the order bind finds them, which is alphabetical by id. Several views are
   * renamed as fields: ll_key_num becomes keyNumLayout, rv_list becomes list, tv_asset_preview
   * becomes assetPreview and tv_book_preview becomes bookPreview.
   */
  private WidgetBill2x4PreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3, @NonNull View label,
      @NonNull LinearLayout line1, @NonNull LinearLayout llKeyNum,
      @NonNull BKRoundLayout roundLayout, @NonNull RecyclerView rvList,
      @NonNull CardView shadowView, @NonNull TextView tvAssetPreview,
      @NonNull TextView tvBookPreview) {
    this.rootView = rootView;
    this.label = label;
    this.line1 = line1;
    this.keyNumLayout = llKeyNum;
    this.roundLayout = roundLayout;
    this.list = rvList;
    this.assetPreview = tvAssetPreview;
    this.bookPreview = tvBookPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBill2x4PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself for bind; when
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.widget_bill_2x4_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBill2x4PreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The three key text views come first, so a layout missing any of key_1, key_2 or key_3
      // fails before the label and list are even searched.
      id = R.id.key_1;
      TextView key1 = rootView.findViewById(id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      TextView key2 = rootView.findViewById(id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      TextView key3 = rootView.findViewById(id);
      if (key3 == null) {
        break missingId;
      }

      // The check order decides which id is reported. For example, a layout lacking both label and
      // rv_list reports only label, because the block exits at the first failure.
      id = R.id.label;
      View label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line_1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_key_num;
      LinearLayout llKeyNum = rootView.findViewById(id);
      if (llKeyNum == null) {
        break missingId;
      }

      id = R.id.round_layout;
      BKRoundLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // rv_list must be a RecyclerView; a view of another type under this id throws
      // ClassCastException on assignment rather than being skipped.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      CardView shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_asset_preview;
      TextView tvAssetPreview = rootView.findViewById(id);
      if (tvAssetPreview == null) {
        break missingId;
      }

      // tv_book_preview is the last of the eleven checks, so reaching the return below means every
      // listed id was found with the expected type.
      id = R.id.tv_book_preview;
      TextView tvBookPreview = rootView.findViewById(id);
      if (tvBookPreview == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new WidgetBill2x4PreviewBinding((ConstraintLayout) rootView, key1, key2, key3, label,
          line1, llKeyNum, roundLayout, rvList, shadowView, tvAssetPreview, tvBookPreview);
    }
    // Converts the failing id to its full resource name so that the exception message, a decoded
    // prefix plus that name, identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
