/*
 * Binds the view_main_tab layout, a RelativeLayout root holding an icon ImageView and a name
 * TextView that are exposed as final fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up each child by id and builds the binding only once both are
 * found. Otherwise it throws a NullPointerException whose message names the first id it could not
 * find.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.quavafen.template.StringDecoder;

public final class ViewMainTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabName;

  private ViewMainTabBinding(@NonNull RelativeLayout root, @NonNull ImageView tabIcon,
      @NonNull TextView tabName) {
    this.root = root;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflated root, not the parent, is what gets bound. A
    // caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabBinding bind(@NonNull View rootView) {
    // id of the first view that could not be found
    int id;
    // Any break leaves this block past the return and goes to the throw, with id still holding the
    // lookup that failed. tab_icon is checked first, so when both views are missing, tab_icon is
    // the one reported.
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = (ImageView) rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = (TextView) rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      return new ViewMainTabBinding((RelativeLayout) rootView, tabIcon, tabName);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
