/*
 * Gives typed access to the cancel and confirm texts of the dialog_logout layout. inflate
 * delegates to bind, which requires both ids and a LinearLayout root before it builds an instance.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // The lookups run in order tv_cancel then tv_confirm, and id keeps the one that failed for the
    // message below.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after both children
      // were found.
      return new DialogLogoutBinding((LinearLayout) rootView, cancelText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
