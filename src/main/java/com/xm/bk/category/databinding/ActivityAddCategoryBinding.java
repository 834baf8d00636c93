/*
 * Binds an add-category screen made of an EditText with a background view, a CategoryView, a color
 * RecyclerView, a save text, a ViewPager with its MagicIndicator, and a shared title bar held as a
 * nested binding. inflate turns the layout resource into views and calls bind. bind looks up ten
 * ids in order and builds the title's own binding as soon as its view is found. It throws a
 * NullPointerException naming the first missing id. Every found view ends up in a public field, so
 * callers reach all ten children through this one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.template.StringDecoder;
import com.xm.bk.category.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;
import com.xm.bk.common.ui.widgets.CategoryView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAddCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final CategoryView customCategoryView;

  @NonNull
  public final View etBg;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView parentName;

  /**
   * Holds the binding that CommonTitleLayoutBinding.bind built from the view found under rl_title,
   * not that view itself.
   */
  @NonNull
  public final CommonTitleLayoutBinding rlTitle;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAddCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull CategoryView customCategoryView, @NonNull View etBg, @NonNull EditText etName,
      @NonNull MagicIndicator indicator, @NonNull TextView parentName,
      @NonNull CommonTitleLayoutBinding rlTitle, @NonNull RecyclerView rvColor,
      @NonNull TextView tvSave, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.customCategoryView = customCategoryView;
    this.etBg = etBg;
    this.etName = etName;
    this.indicator = indicator;
    this.parentName = parentName;
    this.rlTitle = rlTitle;
    this.rvColor = rvColor;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so its layout parameters apply without attaching;
    // attachment happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.custom_category_view;
      CategoryView customCategoryView = rootView.findViewById(id);
      if (customCategoryView == null) {
        break missingId;
      }

      id = R.id.et_bg;
      View etBg = rootView.findViewById(id);
      if (etBg == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.parent_name;
      TextView parentName = rootView.findViewById(id);
      if (parentName == null) {
        break missingId;
      }

      // The included title is first found as a plain View and checked for null before it is handed
      // to CommonTitleLayoutBinding.bind, so a missing include is reported here under rl_title
      // before the nested bind runs.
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

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw title view; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityAddCategoryBinding((ConstraintLayout) rootView, bottom, customCategoryView,
          etBg, etName, indicator, parentName, binding_rlTitle, rvColor, tvSave, viewPager);
    }
    // For example, if the pager is absent, id still holds R.id.view_pager, so the exception text
    // ends with that resource's name after the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
