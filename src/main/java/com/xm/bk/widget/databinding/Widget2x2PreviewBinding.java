/*
 * Binds the 2x2 widget preview layout, whose root is a ConstraintLayout, to typed fields for its
 * label, round layout and book preview text. inflate creates the layout and passes the root to
 * bind. bind checks label, ll_top, round_layout, shadow_view and tv_book_preview in that order. It
 * returns a binding only when all of them are found and otherwise throws an exception naming the
 * first id missing.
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

public final class Widget2x2PreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookPreview;

  @NonNull
  public final View label;

  @NonNull
  public final BKRoundLayout roundLayout;

  /**
   * Called only from bind with non-null views; tv_book_preview arrives as tvBookPreview and is
   * exposed as the field bookPreview.
   */
  private Widget2x2PreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View label,
      @NonNull LinearLayout llTop, @NonNull BKRoundLayout roundLayout,
      @NonNull CardView shadowView, @NonNull TextView tvBookPreview) {
    this.rootView = rootView;
    this.label = label;
    this.roundLayout = roundLayout;
    this.bookPreview = tvBookPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget2x2PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself for bind; when
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.widget_2x2_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2x2PreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so a layout lacking both ll_top and shadow_view
      // reports only ll_top, because the block exits at the first failure.
      id = R.id.label;
      View label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.round_layout;
      // round_layout must be a BKRoundLayout; a view of another type under this id throws
      // ClassCastException on assignment.
      BKRoundLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      // shadow_view must be a CardView; as with every lookup here, a type mismatch fails with
      // ClassCastException rather than a null result.
      CardView shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_book_preview;
      TextView tvBookPreview = rootView.findViewById(id);
      if (tvBookPreview == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new Widget2x2PreviewBinding((ConstraintLayout) rootView, label, llTop, roundLayout,
          shadowView, tvBookPreview);
    }
    // Reports the missing view by its full resource name, such as package:id/round_layout, after
    // the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
