/*
 * Binds the user login dialog layout and exposes the privacy checkbox, its policy text, the
 * iv_wechat image and a bubble text as final fields. inflate hands the unattached root to bind.
 * bind requires seven children by id, in the order listed, before it constructs the binding. If
 * any child is absent, a NullPointerException names the first one missing.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogUserLoginBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CheckBox checkPrivacyPolicy;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final TextView tvBubble;

    @NonNull
    public final TextView tvPrivacyPolicy;

    private DialogUserLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkPrivacyPolicy, @NonNull ImageView ivLogo, @NonNull ImageView ivWechat,
            @NonNull TextView tvBubble, @NonNull TextView tvOtherLogin, @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.checkPrivacyPolicy = checkPrivacyPolicy;
        this.ivWechat = ivWechat;
        this.tvBubble = tvBubble;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root itself. A given parent only
        // provides layout params at this point.
        View root = inflater.inflate(R.layout.dialog_user_login, parent, false);
        // A true attachToParent with a null parent fails on this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each check reassigns id before its lookup. If only tv_other_login and tv_title were
        // absent, the break would leave id at tv_other_login, because it is checked first.
        missingId: {
            id = R.id.check_privacy_policy;
            // The result is cast to CheckBox, so a view with this id of an unrelated class throws
            // ClassCastException instead of reaching the missing-view path.
            CheckBox checkPrivacyPolicy = rootView.findViewById(id);
            if (checkPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.iv_wechat;
            ImageView ivWechat = rootView.findViewById(id);
            if (ivWechat == null) {
                break missingId;
            }
            id = R.id.tv_bubble;
            TextView tvBubble = rootView.findViewById(id);
            if (tvBubble == null) {
                break missingId;
            }
            id = R.id.tv_other_login;
            TextView tvOtherLogin = rootView.findViewById(id);
            if (tvOtherLogin == null) {
                break missingId;
            }
            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = rootView.findViewById(id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, the type getRoot declares.
            return new DialogUserLoginBinding((ConstraintLayout) rootView, checkPrivacyPolicy, ivLogo,
                    ivWechat, tvBubble, tvOtherLogin, tvPrivacyPolicy, tvTitle);
        }
        // The resource name of the failed id is concatenated after the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
