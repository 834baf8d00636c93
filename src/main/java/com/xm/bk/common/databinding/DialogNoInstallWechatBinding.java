/*
 * Binds a dialog layout with a single TextView, tv_ok, under a ConstraintLayout root. inflate
 * creates the dialog layout and passes it to bind, which fails with NullPointerException when
 * tv_ok is absent.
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

import com.quavafen.template.StringDecoder;
import com.xm.bk.common.R;

public final class DialogNoInstallWechatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ok;

    private DialogNoInstallWechatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ok) {
        this.rootView = rootView;
        this.ok = ok;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoInstallWechatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_install_wechat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoInstallWechatBinding bind(@NonNull View rootView) {
        // With only one child to check, bind skips the labeled-block pattern and tests tv_ok
        // directly.
        TextView ok = (TextView) rootView.findViewById(R.id.tv_ok);
        if (ok == null) {
            // The resource name of tv_ok goes into the NullPointerException message, the same way
            // the multi-view bindings report their first missing id.
            String missingId = rootView.getResources().getResourceName(R.id.tv_ok);
            throw new NullPointerException(StringDecoder.decode("").concat(missingId));
        }

        // The ConstraintLayout cast happens only after tv_ok has been found.
        return new DialogNoInstallWechatBinding((ConstraintLayout) rootView, ok);
    }
}
