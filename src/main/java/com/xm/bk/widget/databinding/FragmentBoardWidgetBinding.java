/*
 * Binds the board widget fragment layout, whose root is a ConstraintLayout, to typed fields for
 * its large and middle images. inflate creates the layout and passes the root to bind. bind looks
 * up iv_large, iv_middle, tv_large and tv_middle in that order. It returns a binding only when all
 * four are found and otherwise throws an exception naming the first one missing.
 */
package com.xm.bk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.widget.R;

public final class FragmentBoardWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final ImageView middleImage;

  private FragmentBoardWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView largeImage, @NonNull ImageView middleImage, @NonNull TextView tvLarge,
      @NonNull TextView tvMiddle) {
    this.rootView = rootView;
    this.largeImage = largeImage;
    this.middleImage = middleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself for bind; when
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.fragment_board_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_large maps to the field largeImage and iv_middle to middleImage; a matching id on a
      // view that is not an ImageView throws ClassCastException.
      id = R.id.iv_large;
      ImageView largeImage = rootView.findViewById(id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView middleImage = rootView.findViewById(id);
      if (middleImage == null) {
        break missingId;
      }

      // The text views must be present for bind to succeed, so a layout lacking tv_large fails
      // here even after both images are found.
      id = R.id.tv_large;
      TextView tvLarge = rootView.findViewById(id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = rootView.findViewById(id);
      if (tvMiddle == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentBoardWidgetBinding((ConstraintLayout) rootView, largeImage, middleImage,
          tvLarge, tvMiddle);
    }
    // The failing id is turned into its full resource name so that the exception message states
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
