/*
 * Binds the activity_period_bill layout. inflate builds the view tree and hands its root to bind.
 * bind looks up the title view and the rv_period RecyclerView by id and wraps them, with the root,
 * in a holder whose fields are final. The title view is passed to CommonTitleLayoutBinding.bind,
 * so the holder exposes that nested binding rather than the raw view. If a child is missing, bind
 * throws instead of returning a partial holder.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

/**
 * 周期记账
 */
public final class ActivityPeriodBillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleLayoutBinding commonTitle;

    @NonNull
    public final RecyclerView periodList;

    /**
     * Private, so instances come only from bind, after every required child has been found.
     */
    private ActivityPeriodBillBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CommonTitleLayoutBinding commonTitle,
                                      @NonNull RecyclerView periodList) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.periodList = periodList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPeriodBillBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is not attached, so
        // the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPeriodBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params and the returned view stays the layout's own root. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_period_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPeriodBillBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its resource name.
        int id;
        missingId:
        {
            // id is reassigned before each lookup, so after a break it still holds the view that
            // was missing. If rl_title is found but rv_period is not, the message names rv_period.
            id = R.id.rl_title;
            View rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }
            CommonTitleLayoutBinding binding_commonTitle = CommonTitleLayoutBinding.bind(rlTitle);

            id = R.id.rv_period;
            RecyclerView periodList = rootView.findViewById(id);
            if (periodList == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityPeriodBillBinding((ConstraintLayout) rootView, binding_commonTitle,
                    periodList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the full resource name, which
        // getResourceName gives in package:type/entry form.
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
