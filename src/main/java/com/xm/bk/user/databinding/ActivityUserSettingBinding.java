/*
 * Binds the user settings layout to typed references: the avatar and change-avatar images, the
 * back button, and TextViews for nickname, change-nickname, day, id, logout, sex and a second
 * nickname. inflate and inflateAndAttach inflate activity_user_setting and hand the root to bind.
 * bind looks up 18 views by id in order and throws on the first one missing. The root and the ten
 * public fields are what callers get back.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeAvatar;

  @NonNull
  public final TextView tvChangeNick;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWxNick;

  /**
   * Private: instances come only from bind, which has already checked that each argument is
   * non-null. The ten public fields are assigned from the matching arguments.
   */
  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivChangeAvatar,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llId, @NonNull LinearLayout llNick,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llWxNick, @NonNull FakeStatusBar statusBar,
      @NonNull TextView tvChangeNick, @NonNull TextView tvDay, @NonNull TextView tvId,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvLogout, @NonNull TextView tvNick,
      @NonNull TextView tvPageTitle, @NonNull TextView tvSex, @NonNull TextView tvWxNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivChangeAvatar = ivChangeAvatar;
    this.tvChangeNick = tvChangeNick;
    this.tvDay = tvDay;
    this.tvId = tvId;
    this.tvLogout = tvLogout;
    this.tvNick = tvNick;
    this.tvSex = tvSex;
    this.tvWxNick = tvWxNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent; a
    // given parent only supplies LayoutParams, and addView attaches explicitly.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the throw after the block can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block; only a complete set of views reaches
    // the return inside it.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_avatar;
      ImageView ivChangeAvatar = (ImageView) rootView.findViewById(id);
      if (ivChangeAvatar == null) {
        break missingId;
      }

      // The five LinearLayout rows and the status bar must exist too, even though no field keeps
      // them, so deleting one from the layout breaks bind.
      id = R.id.ll_avatar;
      LinearLayout llAvatar = (LinearLayout) rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = (LinearLayout) rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout llNick = (LinearLayout) rootView.findViewById(id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = (LinearLayout) rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_wx_nick;
      LinearLayout llWxNick = (LinearLayout) rootView.findViewById(id);
      if (llWxNick == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = (FakeStatusBar) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_change_nick;
      TextView tvChangeNick = (TextView) rootView.findViewById(id);
      if (tvChangeNick == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = (TextView) rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = (TextView) rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_wx_nick;
      TextView tvWxNick = (TextView) rootView.findViewById(id);
      if (tvWxNick == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the argument order must
      // match the constructor's parameters one for one.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          ivChangeAvatar, llAvatar, llId, llNick, llSex, llWxNick, statusBar, tvChangeNick, tvDay,
          tvId, tvInfoTitle, tvLogout, tvNick, tvPageTitle, tvSex, tvWxNick);
    }
    // For example, if ll_sex is absent, the six lookups before it succeed, id is R.id.ll_sex at
    // the break, and the name ends in id/ll_sex.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: bind either returns a fully populated binding
    // or none at all.
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
