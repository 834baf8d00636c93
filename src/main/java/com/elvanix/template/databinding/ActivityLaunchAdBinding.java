/*
 * Binds the activity_launch_ad layout, whose root is a FrameLayout holding a StartupView, to typed
 * fields. Both inflate overloads create the layout without attaching it, add it to the parent only
 * when asked, and then pass the root to bind. bind finds the StartupView by id and builds the
 * binding, or throws when the view is absent.
 */
package com.elvanix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvanix.template.R;
import com.elvanix.template.module.launch.widgets.StartupView;

import com.quavafen.template.StringDecoder;

public final class ActivityLaunchAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StartupView startupView;

  private ActivityLaunchAdBinding(@NonNull FrameLayout rootView,
      @NonNull StartupView startupView) {
    this.rootView = rootView;
    this.startupView = startupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is created without layout params from any parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view itself, so bind can cast it, while the parent
    // still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_launch_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.startupview;
      StartupView startupView = rootView.findViewById(id);
      if (startupView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityLaunchAdBinding((FrameLayout) rootView, startupView);
    }
    // Reached only through the break, so id still holds the id of the view that was not found, and
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
