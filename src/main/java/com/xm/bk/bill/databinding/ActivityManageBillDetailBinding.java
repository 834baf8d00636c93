/*
 * Binds the four required views of activity_manage_bill_detail under a ConstraintLayout root: the
 * back icon, the date and title texts, and a FrameLayout container. Both inflate overloads end in
 * bind, which checks each id in turn. bind throws NullPointerException naming the first id it
 * cannot find, so a layout that matches only partly never yields a binding.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

public final class ActivityManageBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleText;

  private ActivityManageBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView dateText,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.dateText = dateText;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent rather than the
    // layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_manage_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageBillDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_back, tv_date, fragment_container, tv_title; when two are
    // missing, the error names the earlier one.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityManageBillDetailBinding((ConstraintLayout) rootView, backIcon, dateText,
          fragmentContainer, titleText);
    }
    // The message carries the resource name, for example one ending in id/tv_date, which points to
    // the id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
