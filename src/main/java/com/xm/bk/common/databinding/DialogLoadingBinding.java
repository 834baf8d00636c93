/*
 * Binds a loading dialog layout with a Lottie animation view and a title TextView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which requires lottie_view and
 * tv_title and throws NullPointerException naming the first one missing.
 */
package com.xm.bk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.common.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * TextView from tv_title; it is the only child view the binding exposes.
     */
    @NonNull
    public final TextView title;

    private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is inflated without parent layout params
        // and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as the dialog layout; any attaching
        // happens separately on the next lines.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // lottie_view is checked first, so if both children are missing the exception message
            // names lottie_view.
            id = R.id.lottie_view;
            LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new DialogLoadingBinding((ConstraintLayout) rootView, lottieView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
