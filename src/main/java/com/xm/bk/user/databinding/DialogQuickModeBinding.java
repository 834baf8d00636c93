/*
 * Inflates the quick-mode dialog layout and binds its cancel and confirm texts, description, title
 * and divider into final fields. inflate produces the view tree and passes its root to bind, which
 * looks up each child by id and then builds the binding. A lookup that returns null ends instead
 * in a NullPointerException that carries that id's resource name.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogQuickModeBinding implements ViewBinding {

    @NonNull
    private final BLConstraintLayout root;

    @NonNull
    public final BLTextView tvCancel;

    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    private DialogQuickModeBinding(@NonNull BLConstraintLayout rootView, @NonNull BLTextView tvCancel,
            @NonNull BLTextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
            @NonNull View viewLine) {
        this.root = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogQuickModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached, so the returned view is the layout root and not
        // parent. When parent is given, it only contributes layout params.
        View root = inflater.inflate(R.layout.dialog_quick_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuickModeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and the labeled break skips the constructor call, so id
        // names the first child that was not found.
        missingId: {
            id = R.id.tv_cancel;
            // Assigning findViewById's generic result to BLTextView inserts a cast. A view with
            // this id but another class therefore raises ClassCastException, not the missing-view
            // error.
            BLTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            BLTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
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
            // The root must be a BLConstraintLayout, which is the type getRoot returns.
            return new DialogQuickModeBinding((BLConstraintLayout) rootView, tvCancel, tvConfirm,
                    tvDesc, tvTitle, viewLine);
        }
        // The resource name of the failed id is appended to the decoded prefix to build the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
