/*
 * Binds the layout_titlebar layout to typed fields: a RelativeLayout root holding a back control
 * that is a LinearLayout and a title text. Both inflate methods end in bind. bind looks up
 * img_back and then tv_title, and either returns a binding with both set or throws naming the id
 * it could not find.
 */
package com.obraren.tool.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.obraren.tool.base.R;

public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout imgBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the returned root is the title bar itself.
    // It is attached afterwards, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitlebarBinding((RelativeLayout) rootView, imgBack, tvTitle);
    }
    // For example, a root with img_back but no tv_title leaves id at R.id.tv_title, so the thrown
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
