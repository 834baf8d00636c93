/*
 * Holds typed references to the views of the bk_dialog_apppush layout. inflate builds the view
 * tree and passes it to bind. bind looks up the close button, image, Lottie animation view and
 * never-remind text by id and keeps them together with the root.
 */
package xm.bk.apppush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import xm.bk.apppush.R;

public final class BkDialogApppushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvNeverRemind;

  private BkDialogApppushBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvNeverRemind) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.lottieView = lottieView;
    this.tvNeverRemind = tvNeverRemind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkDialogApppushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added to parent only here and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.bk_dialog_apppush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkDialogApppushBinding bind(@NonNull View rootView) {
    // The root view is cast to FrameLayout, so bind accepts only a view whose root is one. Each
    // field comes straight from findViewById on that root.
    return new BkDialogApppushBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.iv_close), rootView.findViewById(R.id.iv_image),
        rootView.findViewById(R.id.lottie_view), rootView.findViewById(R.id.tv_never_remind));
  }
}
