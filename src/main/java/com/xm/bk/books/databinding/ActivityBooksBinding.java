/*
 * Binds the activity_books layout. inflate builds the view tree, and bind finds the add-books row,
 * the title bar and the books list by id, then wraps them in one holder. If an id is not found,
 * binding stops with a NullPointerException whose message ends with that id's resource name.
 */
package com.xm.bk.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.books.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout addBooksLayout;

  @NonNull
  public final CommonTitleLayoutBinding titleBinding;

  @NonNull
  public final RecyclerView booksList;

  private ActivityBooksBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout addBooksLayout, @NonNull CommonTitleLayoutBinding titleBinding,
      @NonNull RecyclerView booksList) {
    this.root = root;
    this.addBooksLayout = addBooksLayout;
    this.titleBinding = titleBinding;
    this.booksList = booksList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. The view is added
    // by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBooksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the id that
    // was not found.
    missingId: {
      id = R.id.ll_add_books;
      LinearLayout addBooksLayout = rootView.findViewById(id);
      if (addBooksLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The title bar is bound as its own nested binding, and this runs before rv_books is
      // checked.
      CommonTitleLayoutBinding titleBinding = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_books;
      RecyclerView booksList = rootView.findViewById(id);
      if (booksList == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new ActivityBooksBinding((ConstraintLayout) rootView, addBooksLayout, titleBinding,
          booksList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
