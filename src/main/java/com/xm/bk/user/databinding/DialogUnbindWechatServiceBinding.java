/*
 * Binds the unbind-service dialog layout and exposes its cancel and confirm texts and its divider
 * line through final fields. inflate creates the tree unattached and defers to bind. bind needs
 * five children by id before it calls the constructor. The first absent id stops the checks and is
 * reported in a NullPointerException.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogUnbindWechatServiceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BLTextView tvCancel;

    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final View viewLine;

    private DialogUnbindWechatServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout content, @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm,
            @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.root = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUnbindWechatServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the layout root rather than parent reaches bind. A separate
        // addView follows only when attachToParent is true, and that call requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_unbind_wechat_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnbindWechatServiceBinding bind(@NonNull View rootView) {
        int id;
        // content resolves through the module's own R class, not android.R.id.content. It is the
        // first id checked, so a layout lacking it fails before any other lookup.
        missingId: {
            id = R.id.content;
            BLConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            BLTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            BLTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }
            // The root is cast to plain ConstraintLayout, so the top view may be any
            // ConstraintLayout subclass; any other type throws ClassCastException.
            return new DialogUnbindWechatServiceBinding((ConstraintLayout) rootView, content, tvCancel,
                    tvConfirm, tvTitle, viewLine);
        }
        // The message joins the decoded prefix with the full resource name of the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
