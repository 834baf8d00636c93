/*
 * Binds the activity_add_assets_account layout to typed final fields. inflate builds the tree and
 * bind looks up thirteen ids in a fixed order, stopping at the first one absent. The title row is
 * not kept as a view; it is handed to CommonTitleLayoutBinding.bind, and that binding is stored
 * instead. One instance maps one inflated tree for its whole life.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountEditText;
import com.xm.bk.budget.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityAddAssetsAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout background3;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editText1;

  /**
   * Found under R.id.et_2. Because bind assigns it to an AmountEditText, a view of another class
   * with that id fails with a ClassCastException.
   */
  @NonNull
  public final AmountEditText amountEdit2;

  @NonNull
  public final AmountEditText amountEdit3;

  /**
   * Holds what CommonTitleLayoutBinding.bind returns for the rl_title view, not the view itself.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleBinding;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLength;

  private ActivityAddAssetsAccountBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout background2, @NonNull LinearLayout background3,
      @NonNull TextView btnSave, @NonNull EditText editText1, @NonNull AmountEditText amountEdit2,
      @NonNull AmountEditText amountEdit3, @NonNull LinearLayout etBackground,
      @NonNull CommonTitleLayoutBinding titleBinding, @NonNull RecyclerView rvAccount,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLength) {
    this.root = root;
    this.background3 = background3;
    this.btnSave = btnSave;
    this.editText1 = editText1;
    this.amountEdit2 = amountEdit2;
    this.amountEdit3 = amountEdit3;
    this.titleBinding = titleBinding;
    this.rvAccount = rvAccount;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddAssetsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAssetsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root. The manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_assets_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAssetsAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // Every break leaves this labeled block with id set to the lookup that failed; the return
    // below runs only after all thirteen views are found.
    missingId: {
      id = R.id.background_2;
      LinearLayout background2 = rootView.findViewById(id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.background_3;
      LinearLayout background3 = rootView.findViewById(id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_1;
      EditText editText1 = rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.et_2;
      AmountEditText editText2 = rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.et_3;
      AmountEditText editText3 = rootView.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.et_background;
      LinearLayout etBackground = rootView.findViewById(id);
      if (etBackground == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if this call throws, rv_account and the views
      // after it are never checked.
      CommonTitleLayoutBinding titleBinding = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_account;
      RecyclerView rvAccount = rootView.findViewById(id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = rootView.findViewById(id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another class; nothing checks this beforehand.
      return new ActivityAddAssetsAccountBinding((RelativeLayout) rootView, background2, background3,
          btnSave, editText1, editText2, editText3, etBackground, titleBinding, rvAccount,
          tvLabel1, tvLabel2, tvLabel3, tvLength);
    }
    // Example: with every view through et_3 present but et_background absent, id equals
    // R.id.et_background. getResourceName then returns its package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
