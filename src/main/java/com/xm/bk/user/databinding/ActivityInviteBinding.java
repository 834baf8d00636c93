/*
 * Wraps the invite screen's layout and exposes its share area, QR code, list and text views as
 * typed fields. The two inflate methods create the tree and delegate to bind. bind resolves
 * fourteen ids in a fixed order and fails fast on the first absent one, reporting it by resource
 * name. Otherwise it hands all found views to the constructor, which keeps the subset that callers
 * use. A binding holds only view references, so several can exist for different inflated roots.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class ActivityInviteBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final FrameLayout flQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppName2;

  @NonNull
  public final TextView tvHi;

  /**
   * Declared with the background library's BLTextView type, so the view with id tv_invite_code
   * must be that class in the layout.
   */
  @NonNull
  public final BLTextView tvInviteCode;

  @NonNull
  public final TextView tvSearchApp;

  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityInviteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clShare, @NonNull BLConstraintLayout clShareRv,
      @NonNull ConstraintLayout clShareWhite, @NonNull FrameLayout flQrCode,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivTag,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAdvice,
      @NonNull TextView tvAppName, @NonNull TextView tvAppName2, @NonNull TextView tvHi,
      @NonNull BLTextView tvInviteCode, @NonNull TextView tvInviteTitle,
      @NonNull TextView tvSearchApp) {
    this.rootLayout = rootLayout;
    this.clShare = clShare;
    this.flQrCode = flQrCode;
    this.ivQrCode = ivQrCode;
    this.recyclerView = recyclerView;
    this.tvAdvice = tvAdvice;
    this.tvAppName = tvAppName;
    this.tvAppName2 = tvAppName2;
    this.tvHi = tvHi;
    this.tvInviteCode = tvInviteCode;
    this.tvSearchApp = tvSearchApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, not to attach the view. addView below
    // attaches it on request, so a true flag with a null parent throws before bind runs.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The label gives all lookups one failure path. A break leaves id set to the failing view, so
    // the first absent id in this order is the one reported, and none after it are checked.
    missingId: {
      id = R.id.cl_share;
      ConstraintLayout clShare = rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_share_rv;
      // findViewById is generic, so the declared type is checked only at this assignment. If the
      // view under cl_share_rv is a plain ConstraintLayout, this line throws a ClassCastException
      // rather than reporting a missing id.
      BLConstraintLayout clShareRv = rootView.findViewById(id);
      if (clShareRv == null) {
        break missingId;
      }

      id = R.id.cl_share_white;
      ConstraintLayout clShareWhite = rootView.findViewById(id);
      if (clShareWhite == null) {
        break missingId;
      }

      id = R.id.fl_qr_code;
      FrameLayout flQrCode = rootView.findViewById(id);
      if (flQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = rootView.findViewById(id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_name2;
      TextView tvAppName2 = rootView.findViewById(id);
      if (tvAppName2 == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = rootView.findViewById(id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      BLTextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = rootView.findViewById(id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_app;
      TextView tvSearchApp = rootView.findViewById(id);
      if (tvSearchApp == null) {
        break missingId;
      }

      // There are five TextView parameters in a row, so a misordered argument here compiles
      // without error and binds the wrong text field.
      return new ActivityInviteBinding((ConstraintLayout) rootView, clShare, clShareRv,
          clShareWhite, flQrCode, ivQrCode, ivTag, recyclerView, tvAdvice, tvAppName, tvAppName2,
          tvHi, tvInviteCode, tvInviteTitle, tvSearchApp);
    }
    // The failing id is turned into its full resource name and appended to the decoded prefix to
    // form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
