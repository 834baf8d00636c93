/*
 * Binds the widget_bill_4x4_preview layout to typed view references. inflate builds the layout
 * from a LayoutInflater and hands its root to bind. bind looks up each expected child id in a
 * fixed order and builds the binding only when all of them are found; otherwise it throws a
 * NullPointerException naming the first id it could not find. The result keeps the
 * ConstraintLayout root, returned by getRoot, plus public final views that callers use directly:
 * background, asset icon and name, a digit-and-operator keypad, a RecyclerView and the
 * tv_book_preview text. Instances come only from bind, since the constructor is private.
 */
package com.xm.bk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.widget.R;

/**
 * Immutable after construction, since every field is final and set once in the constructor.
 */
public final class WidgetBill4x4PreviewBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout, so it is the root of the inflated
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.background.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView assetsIconImage;

  /**
   * Found under R.id.iv_line_1, distinct from line1Layout, which is the view under R.id.line_1.
   */
  @NonNull
  public final ImageView line1Image;

  /**
   * The digit keys key0Image to key9Image map one-to-one to R.id.key_0 through R.id.key_9.
   */
  @NonNull
  public final ImageView key0Image;

  @NonNull
  public final ImageView key1Image;

  @NonNull
  public final ImageView key2Image;

  @NonNull
  public final ImageView key3Image;

  @NonNull
  public final ImageView key4Image;

  @NonNull
  public final ImageView key5Image;

  @NonNull
  public final ImageView key6Image;

  @NonNull
  public final ImageView key7Image;

  @NonNull
  public final ImageView key8Image;

  @NonNull
  public final ImageView key9Image;

  /**
   * The six operator keys, in field order, map to key_clear, key_delete, key_done, key_dot,
   * key_minus and key_plus.
   */
  @NonNull
  public final ImageView keyClearImage;

  @NonNull
  public final ImageView keyDeleteImage;

  @NonNull
  public final ImageView keyDoneImage;

  @NonNull
  public final ImageView keyDotImage;

  @NonNull
  public final ImageView keyMinusImage;

  @NonNull
  public final ImageView keyPlusImage;

  /**
   * A FrameLayout under R.id.line_1, whereas line_2 to line_5 are LinearLayouts that bind checks
   * but does not expose.
   */
  @NonNull
  public final FrameLayout line1Layout;

  /**
   * Found under R.id.rv_list; this class sets no adapter or layout manager on it, so callers
   * attach them.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Text found under R.id.tv_assets_name.
   */
  @NonNull
  public final TextView assetsNameText;

  /**
   * Text found under R.id.tv_book_preview.
   */
  @NonNull
  public final TextView bookPreviewText;

  /**
   * Reached only from bind, which passes the views in lookup order; only the root and the public
   * views are stored, and the other arguments are not kept.
   */
  private WidgetBill4x4PreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView inputText,
      @NonNull LinearLayout h0Layout, @NonNull LinearLayout h1Layout,
      @NonNull LinearLayout h2Layout, @NonNull LinearLayout h3Layout,
      @NonNull LinearLayout h4Layout, @NonNull ImageView assetsIconImage,
      @NonNull ImageView line1Image, @NonNull ImageView key0Image, @NonNull ImageView key1Image,
      @NonNull ImageView key2Image, @NonNull ImageView key3Image, @NonNull ImageView key4Image,
      @NonNull ImageView key5Image, @NonNull ImageView key6Image, @NonNull ImageView key7Image,
      @NonNull ImageView key8Image, @NonNull ImageView key9Image,
      @NonNull ImageView keyClearImage, @NonNull ImageView keyDeleteImage,
      @NonNull ImageView keyDoneImage, @NonNull ImageView keyDotImage,
      @NonNull ImageView keyMinusImage, @NonNull ImageView keyPlusImage,
      @NonNull ImageView labelImage, @NonNull FrameLayout line1Layout,
      @NonNull LinearLayout line2Layout, @NonNull LinearLayout line3Layout,
      @NonNull LinearLayout line4Layout, @NonNull LinearLayout line5Layout,
      @NonNull RelativeLayout roundLayout, @NonNull RecyclerView recyclerList,
      @NonNull CardView shadowView, @NonNull TextView text, @NonNull TextView assetsNameText,
      @NonNull TextView bookPreviewText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.assetsIconImage = assetsIconImage;
    this.line1Image = line1Image;
    this.key0Image = key0Image;
    this.key1Image = key1Image;
    this.key2Image = key2Image;
    this.key3Image = key3Image;
    this.key4Image = key4Image;
    this.key5Image = key5Image;
    this.key6Image = key6Image;
    this.key7Image = key7Image;
    this.key8Image = key8Image;
    this.key9Image = key9Image;
    this.keyClearImage = keyClearImage;
    this.keyDeleteImage = keyDeleteImage;
    this.keyDoneImage = keyDoneImage;
    this.keyDotImage = keyDotImage;
    this.keyMinusImage = keyMinusImage;
    this.keyPlusImage = keyPlusImage;
    this.line1Layout = line1Layout;
    this.recyclerList = recyclerList;
    this.assetsNameText = assetsNameText;
    this.bookPreviewText = bookPreviewText;
  }

  /**
   * Meets the ViewBinding contract, with the return type narrowed to ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static WidgetBill4x4PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which is what bind must receive; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.widget_bill_4x4_preview, parent, false);
    // Adding the view here instead of through the inflater keeps root as the value handed to bind
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBill4x4PreviewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling through to
    // the error path; checking stops at the first failure, so later ids are never searched.
    missingId: {
      id = R.id.background;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of reaching the null check.
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Must be present under R.id.etInput even though it is not kept in a field; the same holds
      // for h_0 to h_4, label, line_2 to line_5, round_layout, shadow_view, text and tv_date.
      id = R.id.etInput;
      TextView inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.h_0;
      LinearLayout h0Layout = rootView.findViewById(id);
      if (h0Layout == null) {
        break missingId;
      }

      id = R.id.h_1;
      LinearLayout h1Layout = rootView.findViewById(id);
      if (h1Layout == null) {
        break missingId;
      }

      id = R.id.h_2;
      LinearLayout h2Layout = rootView.findViewById(id);
      if (h2Layout == null) {
        break missingId;
      }

      id = R.id.h_3;
      LinearLayout h3Layout = rootView.findViewById(id);
      if (h3Layout == null) {
        break missingId;
      }

      id = R.id.h_4;
      LinearLayout h4Layout = rootView.findViewById(id);
      if (h4Layout == null) {
        break missingId;
      }

      id = R.id.iv_assets_icon;
      ImageView assetsIconImage = rootView.findViewById(id);
      if (assetsIconImage == null) {
        break missingId;
      }

      id = R.id.iv_line_1;
      ImageView line1Image = rootView.findViewById(id);
      if (line1Image == null) {
        break missingId;
      }

      id = R.id.key_0;
      ImageView key0Image = rootView.findViewById(id);
      if (key0Image == null) {
        break missingId;
      }

      id = R.id.key_1;
      ImageView key1Image = rootView.findViewById(id);
      if (key1Image == null) {
        break missingId;
      }

      id = R.id.key_2;
      ImageView key2Image = rootView.findViewById(id);
      if (key2Image == null) {
        break missingId;
      }

      id = R.id.key_3;
      ImageView key3Image = rootView.findViewById(id);
      if (key3Image == null) {
        break missingId;
      }

      id = R.id.key_4;
      ImageView key4Image = rootView.findViewById(id);
      if (key4Image == null) {
        break missingId;
      }

      id = R.id.key_5;
      ImageView key5Image = rootView.findViewById(id);
      if (key5Image == null) {
        break missingId;
      }

      id = R.id.key_6;
      ImageView key6Image = rootView.findViewById(id);
      if (key6Image == null) {
        break missingId;
      }

      id = R.id.key_7;
      ImageView key7Image = rootView.findViewById(id);
      if (key7Image == null) {
        break missingId;
      }

      id = R.id.key_8;
      ImageView key8Image = rootView.findViewById(id);
      if (key8Image == null) {
        break missingId;
      }

      id = R.id.key_9;
      ImageView key9Image = rootView.findViewById(id);
      if (key9Image == null) {
        break missingId;
      }

      id = R.id.key_clear;
      ImageView keyClearImage = rootView.findViewById(id);
      if (keyClearImage == null) {
        break missingId;
      }

      id = R.id.key_delete;
      ImageView keyDeleteImage = rootView.findViewById(id);
      if (keyDeleteImage == null) {
        break missingId;
      }

      id = R.id.key_done;
      ImageView keyDoneImage = rootView.findViewById(id);
      if (keyDoneImage == null) {
        break missingId;
      }

      id = R.id.key_dot;
      ImageView keyDotImage = rootView.findViewById(id);
      if (keyDotImage == null) {
        break missingId;
      }

      id = R.id.key_minus;
      ImageView keyMinusImage = rootView.findViewById(id);
      if (keyMinusImage == null) {
        break missingId;
      }

      id = R.id.key_plus;
      ImageView keyPlusImage = rootView.findViewById(id);
      if (keyPlusImage == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView labelImage = rootView.findViewById(id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.line_1;
      FrameLayout line1Layout = rootView.findViewById(id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_2;
      LinearLayout line2Layout = rootView.findViewById(id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.line_3;
      LinearLayout line3Layout = rootView.findViewById(id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.line_4;
      LinearLayout line4Layout = rootView.findViewById(id);
      if (line4Layout == null) {
        break missingId;
      }

      id = R.id.line_5;
      LinearLayout line5Layout = rootView.findViewById(id);
      if (line5Layout == null) {
        break missingId;
      }

      // Here round_layout is looked up as a plain RelativeLayout, while the budget preview binding
      // expects a BKRoundLayout under the same id.
      id = R.id.round_layout;
      RelativeLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      CardView shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_assets_name;
      TextView assetsNameText = rootView.findViewById(id);
      if (assetsNameText == null) {
        break missingId;
      }

      id = R.id.tv_book_preview;
      TextView bookPreviewText = rootView.findViewById(id);
      if (bookPreviewText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new WidgetBill4x4PreviewBinding((ConstraintLayout) rootView, backgroundImage,
          inputText, h0Layout, h1Layout, h2Layout, h3Layout, h4Layout, assetsIconImage,
          line1Image, key0Image, key1Image, key2Image, key3Image, key4Image, key5Image, key6Image,
          key7Image, key8Image, key9Image, keyClearImage, keyDeleteImage, keyDoneImage,
          keyDotImage, keyMinusImage, keyPlusImage, labelImage, line1Layout, line2Layout,
          line3Layout, line4Layout, line5Layout, roundLayout, recyclerList, shadowView, text,
          assetsNameText, bookPreviewText, dateText);
    }
    // Example: if key_5 is absent, id still holds R.id.key_5, and getResourceName returns its full
    // name in the form package:id/key_5.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing resource name is appended to what StringDecoder.decode returns, so the message
    // always ends with that name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
