/*
 * Holds typed references to the views of the widget guide layout, looked up once by id so callers
 * need not search the tree again. The inflate methods create the layout and hand its root to bind.
 * bind checks each required id in a fixed order and builds a nested binding for the included title
 * layout. It then either returns a filled, immutable binding or throws an exception naming the
 * first id it could not find.
 */
package com.xm.bk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.template.StringDecoder;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;
import com.xm.bk.widget.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityWidgetGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addGuide;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final View setWallpaper;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, which has already confirmed that every argument is non-null.
   */
  private ActivityWidgetGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View addGuide,
      @NonNull MagicIndicator indicator, @NonNull CommonTitleLayoutBinding rlTitle,
      @NonNull View setWallpaper, @NonNull Guideline guideLine, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.addGuide = addGuide;
    this.indicator = indicator;
    this.titleLayout = rlTitle;
    this.setWallpaper = setWallpaper;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout's own root rather than the
    // parent, which is what bind needs; attaching is then done by hand, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves exactly the failing id. For
    // example, if add_guide is found but indicator is not, id holds R.id.indicator when the block
    // exits.
    missingId: {
      id = R.id.add_guide;
      View addGuide = rootView.findViewById(id);
      if (addGuide == null) {
        break missingId;
      }

      id = R.id.indicator;
      // A view with this id that is not a MagicIndicator makes this assignment throw
      // ClassCastException.
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // rl_title is an included layout, so it gets its own binding class; this nested bind runs
      // before set_wallpaper and the later ids are checked.
      CommonTitleLayoutBinding binding_rlTitle = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.set_wallpaper;
      View setWallpaper = rootView.findViewById(id);
      if (setWallpaper == null) {
        break missingId;
      }

      id = R.id.v_guide;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWidgetGuideBinding((ConstraintLayout) rootView, addGuide, indicator,
          binding_rlTitle, setWallpaper, guideLine, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message, a decoded prefix plus that name, says readably which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
