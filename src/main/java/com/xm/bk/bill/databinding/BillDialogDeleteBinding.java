/*
 * Binds the bill_dialog_delete layout. inflate builds it under an optional parent, and bind finds
 * four ids in order. Those ids are the bg_view background, the left and right text views, and the
 * title text. The holder exposes the background and both side texts. A missing id stops bind with
 * an exception naming it.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

public final class BillDialogDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Comes from bg_view and is kept as a plain View, so any view class under that id passes the
     * lookup.
     */
    @NonNull
    public final View background;

    /**
     * Comes from tv_right. The constructor assigns it from its second text parameter.
     */
    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView leftText;

    /**
     * Text views arrive left, right, title, matching bind's lookup order. tvLeft goes to leftText
     * and tvRight to rightText.
     */
    private BillDialogDeleteBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull View background, @NonNull TextView tvLeft,
                                    @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.background = background;
        this.leftText = tvLeft;
        this.rightText = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillDialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, and the root is added by hand only when attachToParent is
        // true. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.bill_dialog_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillDialogDeleteBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its resource name.
        int id;
        missingId:
        {
            // id changes before every check, so the exception reports the first absent view. With
            // bg_view present and tv_left missing, the message names tv_left.
            id = R.id.bg_view;
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // tv_title must exist for bind to succeed, although no field of the holder holds it.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new BillDialogDeleteBinding((ConstraintLayout) rootView, bgView, tvLeft, tvRight,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the package:type/entry name of the failed
        // id.
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
