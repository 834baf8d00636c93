/*
 * Binds a confirmation dialog layout made of cancel and confirm BLTextViews, a title TextView and
 * a divider view inside a BLConstraintLayout root. inflate creates dialog_common_confirm and hands
 * it to bind. bind resolves tv_cancel, tv_confirm, tv_title and view_line in that order and throws
 * NullPointerException with the first missing resource name.
 */
package com.xm.bk.common.databinding;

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
import com.xm.bk.common.R;

public final class DialogCommonConfirmBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final BLTextView cancel;

    @NonNull
    public final BLTextView confirm;

    @NonNull
    public final TextView title;

    /**
     * Typed as a plain View, so bind stores the findViewById result without any cast.
     */
    @NonNull
    public final View viewLine;

    private DialogCommonConfirmBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLTextView cancel, @NonNull BLTextView confirm, @NonNull TextView title,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.title = title;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the inflated layout rather than
        // the parent, while parent still supplies layout params; bind needs that layout itself as
        // its root.
        View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
        if (attachToParent) {
            // Attaching by hand afterwards gives the same view tree as inflating with attach true,
            // but root keeps pointing at the dialog layout.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_cancel;
            BLTextView cancel = (BLTextView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            BLTextView confirm = (BLTextView) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The BLConstraintLayout cast comes last, after every child lookup has succeeded.
            return new DialogCommonConfirmBinding((BLConstraintLayout) rootView, cancel, confirm,
                    title, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
