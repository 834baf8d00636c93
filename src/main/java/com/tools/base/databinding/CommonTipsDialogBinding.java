/*
 * Binds the common_tips_dialog layout. inflate creates the layout and passes its root to bind.
 * bind finds four child views by id and wraps them, with the ConstraintLayout root, in a new
 * instance. If any view is missing, bind throws a NullPointerException naming that view's resource
 * id.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.base.R;

@SuppressWarnings("javadoc")
public final class CommonTipsDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every view.
     */
    private CommonTipsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
            @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. Because of that, parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.common_tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTipsDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view
        int id;
        // The labeled block lets any failed lookup jump to the error code after it. A complete
        // lookup returns from inside the block.
        missingId: {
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

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must actually be a ConstraintLayout; any other view type makes this cast
            // throw ClassCastException.
            return new CommonTipsDialogBinding((ConstraintLayout) rootView, bgView, tvLeft,
                    tvRight, tvTitle);
        }
        // id still holds the failed lookup. If tv_left were missing, the message would give its
        // full resource name, in the form package:id/tv_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
