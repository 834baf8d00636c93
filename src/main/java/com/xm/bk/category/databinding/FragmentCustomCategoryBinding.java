/*
 * Wraps the fragment_custom_category layout, whose root is itself a RecyclerView, so the binding's
 * root and its list field refer to the same view. inflate creates the tree detached, attaches it
 * when asked, and passes it to bind. bind does no id lookup; it only checks the given view and
 * casts it.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.category.R;

public final class FragmentCustomCategoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentCustomCategoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomCategoryBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // This cast throws ClassCastException when the root is not a RecyclerView.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentCustomCategoryBinding((RecyclerView) rootView, list);
  }
}
