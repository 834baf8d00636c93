/*
 * Binds the user sign-in dialog layout, with seventeen children looked up by id: three
 * LottieAnimationView instances, a ProgressBar, two Space views and a mix of images, texts and
 * layouts. inflate creates the unattached tree and passes its root to bind. bind checks every
 * child in a fixed order, stops at the first null and throws a NullPointerException naming that
 * id, so a constructed binding holds only non-null views. The constructor keeps the exposed views
 * in final fields, and getRoot returns the ConstraintLayout root.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogUserSignInBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BLConstraintLayout clPoint;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final ImageView ivDoubleTips;

    @NonNull
    public final ImageView ivFreeMember;

    /**
     * Nothing in this binding starts or configures the animations of the two Lottie views; that is
     * left to callers.
     */
    @NonNull
    public final LottieAnimationView lotGoldCoinEnd;

    @NonNull
    public final LottieAnimationView lottieFlowers;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvDoubleTips;

    @NonNull
    public final TextView tvIntegralNum;

    @NonNull
    public final TextView tvPointText;

    @NonNull
    public final TextView tvTitle;

    private DialogUserSignInBinding(@NonNull ConstraintLayout rootView, @NonNull BLConstraintLayout clPoint,
            @NonNull BLConstraintLayout content, @NonNull ImageView ivClose, @NonNull ImageView ivConfirm,
            @NonNull ImageView ivDoubleTips, @NonNull ImageView ivFreeMember, @NonNull LinearLayout llIntegral,
            @NonNull LottieAnimationView lotGoldCoinEnd, @NonNull LottieAnimationView lottieFlowers,
            @NonNull LottieAnimationView lottieHandclap, @NonNull ProgressBar progressBar,
            @NonNull Space space, @NonNull Space space2, @NonNull TextView tvDoubleTips,
            @NonNull TextView tvIntegralNum, @NonNull TextView tvPointText, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.clPoint = clPoint;
        this.ivClose = ivClose;
        this.ivConfirm = ivConfirm;
        this.ivDoubleTips = ivDoubleTips;
        this.ivFreeMember = ivFreeMember;
        this.lotGoldCoinEnd = lotGoldCoinEnd;
        this.lottieFlowers = lottieFlowers;
        this.progressBar = progressBar;
        this.tvDoubleTips = tvDoubleTips;
        this.tvIntegralNum = tvIntegralNum;
        this.tvPointText = tvPointText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUserSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind requires. A
        // non-null parent still applies its layout params.
        View root = inflater.inflate(R.layout.dialog_user_sign_in, parent, false);
        // attachToParent true with a null parent throws on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserSignInBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that returns null breaks to the error path with id still holding the failed
        // id. The checks are not reordered, so the first absent view in this sequence is the one
        // reported.
        missingId: {
            id = R.id.cl_point;
            BLConstraintLayout clPoint = rootView.findViewById(id);
            if (clPoint == null) {
                break missingId;
            }
            // This content id comes from the module's R class, not android.R.id.content, so it
            // must exist in this layout file.
            id = R.id.content;
            BLConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_confirm;
            ImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }
            id = R.id.iv_double_tips;
            ImageView ivDoubleTips = rootView.findViewById(id);
            if (ivDoubleTips == null) {
                break missingId;
            }
            id = R.id.iv_free_member;
            ImageView ivFreeMember = rootView.findViewById(id);
            if (ivFreeMember == null) {
                break missingId;
            }
            // The result is cast to LinearLayout when assigned. A view with this id of another
            // class raises ClassCastException rather than the missing-view error.
            id = R.id.ll_integral;
            LinearLayout llIntegral = rootView.findViewById(id);
            if (llIntegral == null) {
                break missingId;
            }
            id = R.id.lot_gold_coin_end;
            LottieAnimationView lotGoldCoinEnd = rootView.findViewById(id);
            if (lotGoldCoinEnd == null) {
                break missingId;
            }
            id = R.id.lottie_flowers;
            LottieAnimationView lottieFlowers = rootView.findViewById(id);
            if (lottieFlowers == null) {
                break missingId;
            }
            id = R.id.lottie_handclap;
            LottieAnimationView lottieHandclap = rootView.findViewById(id);
            if (lottieHandclap == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // Space here is androidx.legacy.widget.Space. A view with this id that is a different
            // Space class, such as android.widget.Space, fails the cast.
            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }
            // space2 is checked only after space, so a layout lacking both reports space.
            id = R.id.space2;
            Space space2 = rootView.findViewById(id);
            if (space2 == null) {
                break missingId;
            }
            id = R.id.tv_double_tips;
            TextView tvDoubleTips = rootView.findViewById(id);
            if (tvDoubleTips == null) {
                break missingId;
            }
            id = R.id.tv_integral_num;
            TextView tvIntegralNum = rootView.findViewById(id);
            if (tvIntegralNum == null) {
                break missingId;
            }
            id = R.id.tv_point_text;
            TextView tvPointText = rootView.findViewById(id);
            if (tvPointText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Many arguments share a type: four ImageView, four TextView, three
            // LottieAnimationView, two BLConstraintLayout and two Space. Swapping two of them
            // would still compile but bind the wrong view, so the order must match the
            // constructor's parameter list. The root cast requires a ConstraintLayout.
            return new DialogUserSignInBinding((ConstraintLayout) rootView, clPoint, content, ivClose,
                    ivConfirm, ivDoubleTips, ivFreeMember, llIntegral, lotGoldCoinEnd, lottieFlowers,
                    lottieHandclap, progressBar, space, space2, tvDoubleTips, tvIntegralNum, tvPointText,
                    tvTitle);
        }
        // The exception message is the decoded prefix followed by the failed id's
        // package:type/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
