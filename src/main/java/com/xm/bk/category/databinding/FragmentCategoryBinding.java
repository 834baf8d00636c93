/*
 * Binds the fragment_category layout, whose root is a FrameLayout, and exposes its one
 * RecyclerView child as rvParent. The one-argument inflate delegates with a null parent and no
 * attaching, so it returns a detached tree that the caller places itself. bind looks up rv_parent
 * and, if it is absent, throws a NullPointerException carrying that id's resource name.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.category.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvParent;

  private FragmentCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvParent) {
    this.rootView = rootView;
    this.rvParent = rvParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // addView is reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_parent;
      RecyclerView rvParent = rootView.findViewById(id);
      if (rvParent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root fails with
      // ClassCastException.
      return new FragmentCategoryBinding((FrameLayout) rootView, rvParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
