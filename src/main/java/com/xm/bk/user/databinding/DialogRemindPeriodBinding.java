/*
 * Binds the remind-period dialog layout, a LinearLayout root with a RecyclerView and a confirm
 * text, to typed fields. Both inflate paths end in bind. bind requires both children by id before
 * it builds the binding, and otherwise throws with the missing id's resource name.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogRemindPeriodBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView rlvPeriod;

    @NonNull
    public final TextView tvConfirm;

    private DialogRemindPeriodBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvPeriod,
            @NonNull TextView tvConfirm) {
        this.root = rootView;
        this.rlvPeriod = rlvPeriod;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogRemindPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root gets no parent layout params and is not attached, so
        // the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemindPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_remind_period, parent, false);
        // parent cannot be null here when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemindPeriodBinding bind(@NonNull View rootView) {
        int id;
        // rlv_period is checked before tv_confirm, so if both are absent the exception names
        // rlv_period.
        missingId: {
            id = R.id.rlv_period;
            RecyclerView rlvPeriod = rootView.findViewById(id);
            if (rlvPeriod == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogRemindPeriodBinding((LinearLayout) rootView, rlvPeriod, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
