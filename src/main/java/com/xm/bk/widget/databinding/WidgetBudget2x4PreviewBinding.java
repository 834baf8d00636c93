/*
 * Binds the widget_budget_2x4_preview layout the same way as the bill preview binding. inflate
 * builds the layout and passes its root to bind, which looks up five ids in order and either
 * builds the binding or throws a NullPointerException naming the first missing one. The binding
 * keeps the ConstraintLayout root plus three public views: a generic label View, a BKRoundLayout
 * and the tv_book_preview text.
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
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.BKRoundLayout;
import com.xm.bk.widget.R;

public final class WidgetBudget2x4PreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookPreviewText;

  /**
   * Typed as a plain View, so any view class under R.id.label passes the lookup.
   */
  @NonNull
  public final View labelView;

  /**
   * Found under R.id.round_layout; the lookup casts it to BKRoundLayout, so a view of another
   * class there throws ClassCastException.
   */
  @NonNull
  public final BKRoundLayout roundLayout;

  /**
   * Stores the root, label, round layout and text; the ll_top and shadow_view arguments are
   * checked by bind but not kept.
   */
  private WidgetBudget2x4PreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View labelView, @NonNull LinearLayout layout, @NonNull BKRoundLayout roundLayout,
      @NonNull CardView shadowView, @NonNull TextView bookPreviewText) {
    this.rootView = rootView;
    this.bookPreviewText = bookPreviewText;
    this.labelView = labelView;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBudget2x4PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // ConstraintLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_budget_2x4_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBudget2x4PreviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to that lookup, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.label;
      View labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.round_layout;
      BKRoundLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      CardView shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_book_preview;
      TextView bookPreviewText = rootView.findViewById(id);
      if (bookPreviewText == null) {
        break missingId;
      }

      return new WidgetBudget2x4PreviewBinding((ConstraintLayout) rootView, labelView, layout,
          roundLayout, shadowView, bookPreviewText);
    }
    // Example: with ll_top absent, the message ends with the full resource name of R.id.ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
