/*
 * Inflates the questionnaire dialog layout and keeps typed references to its views, so callers do
 * no lookups of their own. inflate builds the view tree and hands its root to bind. bind finds
 * each required child by id and only then calls the private constructor, which stores the
 * references in final fields. A binding is never built with an absent child, because bind instead
 * throws a NullPointerException that names the first id it could not find.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogQuestionnaireBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvNextTime;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View viewBg;

    private DialogQuestionnaireBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
            @NonNull TextView tvConfirm, @NonNull TextView tvNextTime, @NonNull TextView tvSecondTitle,
            @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View viewBg) {
        this.root = rootView;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
        this.tvNextTime = tvNextTime;
        this.tvTips = tvTips;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is the view bind expects. A non-null parent still supplies layout params, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_questionnaire, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuestionnaireBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block past the return and leaves id set to
        // the view that failed. Checking therefore stops at the first absent id in the order
        // listed.
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tv_next_time;
            TextView tvNextTime = rootView.findViewById(id);
            if (tvNextTime == null) {
                break missingId;
            }
            id = R.id.tv_second_title;
            TextView tvSecondTitle = rootView.findViewById(id);
            if (tvSecondTitle == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout whose top view is another class
            // fails here with ClassCastException.
            return new DialogQuestionnaireBinding((ConstraintLayout) rootView, rvList, tvConfirm,
                    tvNextTime, tvSecondTitle, tvTips, tvTitle, viewBg);
        }
        // getResourceName turns the numeric id into its package:type/name form. That name is
        // appended to the decoded prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
