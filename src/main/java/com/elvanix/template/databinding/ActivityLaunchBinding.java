/*
 * Binds the activity_launch layout, whose root is a ConstraintLayout holding a StartupView, to
 * typed fields. Either inflate overload inflates without attaching, optionally adds the root to
 * the given parent, and then calls bind. bind looks up the StartupView by id and returns a new
 * binding, or throws NullPointerException naming the missing id.
 */
package com.elvanix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvanix.template.R;
import com.elvanix.template.module.launch.widgets.StartupView;

import com.quavafen.template.StringDecoder;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StartupView startupView;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull StartupView startupView) {
    this.rootView = rootView;
    this.startupView = startupView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.startupview;
      StartupView startupView = rootView.findViewById(id);
      if (startupView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type raises
      // ClassCastException instead of the missing-view error.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, startupView);
    }
    // Only the break gets here, so id is the id of the StartupView lookup that returned null; its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
