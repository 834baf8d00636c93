/*
 * Binds a dialog layout holding left and right arrow images, year, month and current labels,
 * cancel and confirm text buttons and a WheelView, all under a ConstraintLayout root. inflate
 * builds dialog_common_year_week and passes it to bind. bind performs ten ordered lookups and
 * builds the binding only when every one of them succeeds. A missing child ends the chain at once
 * and throws NullPointerException carrying that child's resource name, so only the first absent id
 * is ever reported.
 */
package com.xm.bk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.common.R;

public final class DialogCommonYearWeekBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView current;

    /**
     * ImageView found under iv_left; the right field below is its counterpart from iv_right.
     */
    @NonNull
    public final ImageView left;

    @NonNull
    public final TextView month;

    @NonNull
    public final ImageView right;

    @NonNull
    public final TextView year;

    /**
     * Wheel-style view from the com.contrarywind library, found under the id wheelview.
     */
    @NonNull
    public final WheelView wheelview;

    /**
     * Parameters arrive in the same order bind looks them up, which is alphabetical by id
     * (iv_left, iv_right, ll_year, the tv_ ids, then wheelview), not the order of the fields
     * above.
     */
    private DialogCommonYearWeekBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView left, @NonNull ImageView right, @NonNull LinearLayout llYear,
            @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView current,
            @NonNull TextView month, @NonNull TextView title, @NonNull TextView year,
            @NonNull WheelView wheelview) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.current = current;
        this.left = left;
        this.month = month;
        this.right = right;
        this.year = year;
        this.wheelview = wheelview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonYearWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and attachToParent is applied by hand, so the view given
        // to bind is always the dialog layout itself rather than the parent.
        View root = inflater.inflate(R.layout.dialog_common_year_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonYearWeekBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_left;
            ImageView left = (ImageView) rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView right = (ImageView) rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            // ll_year is required like every other child, so a layout without it fails here and
            // never reaches the tv_ lookups.
            id = R.id.ll_year;
            LinearLayout llYear = (LinearLayout) rootView.findViewById(id);
            if (llYear == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancel = (TextView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirm = (TextView) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView current = (TextView) rootView.findViewById(id);
            if (current == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView month = (TextView) rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            // tv_title must exist for bind to succeed, and it is checked before tv_year, so if
            // both are missing the message names tv_title.
            id = R.id.tv_title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView year = (TextView) rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            id = R.id.wheelview;
            WheelView wheelview = (WheelView) rootView.findViewById(id);
            if (wheelview == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all ten lookups succeed, so a
            // different root type throws ClassCastException at this point.
            return new DialogCommonYearWeekBinding((ConstraintLayout) rootView, left, right,
                    llYear, cancel, confirm, current, month, title, year, wheelview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
