/*
 * Holds typed references to the views of the common_title_bar layout, so callers reach them as
 * fields instead of looking them up. inflate creates the layout and hands its root to bind. bind
 * looks up each child by id in turn and builds the object only when every lookup succeeds. The
 * root itself must be a LinearLayout and is exposed both through getRoot and as container. A
 * missing view stops the chain and throws an exception naming the resource of the id that failed.
 */
package com.obraren.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.obraren.tool.R;

@SuppressWarnings("all")
public final class CommonTitleBarBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind stores the same LinearLayout object
   * here and in container.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRightContent;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after every view reference has been checked for
   * null.
   */
  private CommonTitleBarBinding(@NonNull LinearLayout root, @NonNull View fakeStatusBar,
      @NonNull View indicator, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull LinearLayout llRightContent, @NonNull RelativeLayout rlBg,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.root = root;
    this.fakeStatusBar = fakeStatusBar;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llRightContent = llRightContent;
    this.rlBg = rlBg;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind
    // receives the inflated root rather than the parent; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the resource that was not
    // found, which skips the return and reaches the exception below.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_right_content;
      LinearLayout llRightContent = rootView.findViewById(id);
      if (llRightContent == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by id, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CommonTitleBarBinding((LinearLayout) rootView, fakeStatusBar, indicator, ivBack,
          ivRight, llRightContent, rlBg, container, title);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example one
    // ending in id/title when the title lookup broke out, and that name goes into the exception
    // message.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
