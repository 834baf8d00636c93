/*
 * Binds the views of the dialog_share layout. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, and then hands it to bind. bind looks up each required child
 * by id and either wraps them or throws, naming the first id it could not find. The root view is
 * cast to ConstraintLayout, so the layout's root must be one.
 */
package com.xm.bk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.quavafen.template.StringDecoder;
import com.xm.bk.common.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clShareRv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found
    int id;
    missingId: {
      id = R.id.cl_share_rv;
      BLConstraintLayout clShareRv = rootView.findViewById(id);
      if (clShareRv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogShareBinding((ConstraintLayout) rootView, clShareRv, recyclerView);
    }
    // The exception message is the decoded prefix followed by the full resource name of the id
    // whose lookup returned null.
    String missingId = StringDecoder.decode("")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
