/*
 * Binds the activity_period_bill_detail layout. inflate produces the root and passes it to bind.
 * bind finds the R.id.container FrameLayout and the title view, turns the title into a
 * CommonTitleLayoutBinding, and stores the results with the root. Any missing child stops bind
 * with a NullPointerException naming that child.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityPeriodBillDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required by bind, which throws if no view with R.id.container exists under the root.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CommonTitleLayoutBinding commonTitle;

    private ActivityPeriodBillDetailBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull FrameLayout container,
                                            @NonNull CommonTitleLayoutBinding commonTitle) {
        this.rootView = rootView;
        this.container = container;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPeriodBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPeriodBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater derive layout params
        // from it. The view is added by hand below, and only when asked. A true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_period_bill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPeriodBillDetailBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its resource name.
        int id;
        missingId:
        {
            // container is checked before rl_title. If both are absent, the exception reports
            // container, because the block is left at the first failure.
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.rl_title;
            View rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }
            CommonTitleLayoutBinding binding_commonTitle = CommonTitleLayoutBinding.bind(rlTitle);

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityPeriodBillDetailBinding((ConstraintLayout) rootView, container,
                    binding_commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id here is always the view that failed its lookup.
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
