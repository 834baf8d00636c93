/*
 * Binds an add-label screen made of a label EditText over a background view, a color RecyclerView,
 * delete, save and type TextViews, and a shared title bar held as a nested binding. inflate builds
 * the views from the layout resource and delegates to bind. bind resolves eight ids in the order
 * of their resource names, which differs from the field order, and throws a NullPointerException
 * naming the first missing id. A successful bind hands seven of those views to the private
 * constructor, with the title passed as its nested binding.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.category.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityAddLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final EditText etLabel;

  @NonNull
  public final CommonTitleLayoutBinding rlTitle;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvType;

  private ActivityAddLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull EditText etLabel,
      @NonNull CommonTitleLayoutBinding rlTitle, @NonNull RecyclerView rvColor,
      @NonNull TextView tvDelete, @NonNull TextView tvSave, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.etLabel = etLabel;
    this.rlTitle = rlTitle;
    this.rvColor = rvColor;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout parameters here; the root is attached by hand, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_label;
      EditText etLabel = rootView.findViewById(id);
      if (etLabel == null) {
        break missingId;
      }

      // The guideline is not stored, but bind still throws when the layout lacks it.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // Null is checked before the nested bind, so a missing title include is reported under
      // rl_title.
      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      CommonTitleLayoutBinding binding_rlTitle = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_color;
      RecyclerView rvColor = rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // view_bg is looked up last yet is stored as backgroundView, the first field after the root;
      // the constructor call below reorders the arguments to match.
      id = R.id.view_bg;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the root is another type.
      return new ActivityAddLabelBinding((ConstraintLayout) rootView, backgroundView, etLabel,
          binding_rlTitle, rvColor, tvDelete, tvSave, tvType);
    }
    // The resource name of whichever id failed is appended to the decoded prefix to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
