/*
 * Binds an empty-state LinearLayout that must contain an ImageView with id iv_empty and a TextView
 * with id tv_empty, and exposes the outer layout both as root and as container. bind checks each
 * child in turn and throws NullPointerException naming the first id it cannot find.
 */
package com.xm.bk.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.common.R;

public final class BillLayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Same LinearLayout instance as root, because bind passes the one cast view for both
     * arguments.
     */
    @NonNull
    public final LinearLayout container;

    private BillLayoutEmptyBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout container, @NonNull ImageView ivEmpty,
            @NonNull TextView tvEmpty) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BillLayoutEmptyBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException instead of the missing-view error.
        LinearLayout container = (LinearLayout) rootView;

        int id;
        // Each step stores its id before searching, so a break leaves id holding the missing
        // view's id for the message below.
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = (TextView) rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new BillLayoutEmptyBinding(container, container, ivEmpty, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
