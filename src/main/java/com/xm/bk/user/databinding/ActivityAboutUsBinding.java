/*
 * Binds the about-us layout R.layout.activity_about_us to typed view references. inflate builds
 * the view tree and hands it to bind, which looks up every required child by id in a fixed order
 * and throws on the first one absent. Only after all lookups succeed is the binding constructed.
 * The contact section is typed through LayoutContactUsBinding.bind, and getRoot returns the
 * ScrollView at the top of the tree.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutContactUsBinding layoutContactUs;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserPolicy;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ActivityAboutUsBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull LayoutContactUsBinding layoutContactUs,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llUpdateRecord,
      @NonNull LinearLayout llUserPolicy, @NonNull FakeStatusBar statusBar,
      @NonNull TextView tvContactTitle, @NonNull TextView tvHide, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutContactUs = layoutContactUs;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserPolicy = llUserPolicy;
    this.tvHide = tvHide;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attach, so the parent can supply layout params for the root
    // without adding it; the explicit addView below does the attaching. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves id pointing at the
    // first missing view in this order, which the code after the block reports.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      // Fetched as a plain View and handed to LayoutContactUsBinding.bind, which gives its
      // children typed references.
      View layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }
      LayoutContactUsBinding binding_layoutContactUs = LayoutContactUsBinding.bind(layoutContact);

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_update_record;
      LinearLayout llUpdateRecord = rootView.findViewById(id);
      if (llUpdateRecord == null) {
        break missingId;
      }

      id = R.id.ll_user_policy;
      LinearLayout llUserPolicy = rootView.findViewById(id);
      if (llUserPolicy == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = rootView.findViewById(id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((ScrollView) rootView, ivBack, ivLogo,
          binding_layoutContactUs, llPrivacyPolicy, llUpdateRecord, llUserPolicy, statusBar,
          tvContactTitle, tvHide, tvName, tvTitle, tvVersion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // which ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
