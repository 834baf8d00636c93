/*
 * Binds the views of the add-bill layout to typed final fields, so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_add_bill and hands its
 * root to bind. bind looks up each required child id in a fixed order and calls the private
 * constructor only after every lookup has succeeded. An instance therefore holds non-null
 * references fixed at bind time. A missing id ends binding with a NullPointerException that
 * carries that id's resource name, and no holder is created.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;
import com.xm.bk.bill.ui.keyboard.BKKeyboardView;
import com.xm.bk.bill.ui.widgets.LabelContainerLayout;

public final class FragmentAddBillBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout, and the value getRoot returns; it is the
     * layout's top view, not a lookup result.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout alternativeLayout;

    @NonNull
    public final TextView alternativeText;

    @NonNull
    public final ImageView accountIcon;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final FrameLayout categoryContainer;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final LinearLayout hideKeyboardShowLayout;

    @NonNull
    public final BKKeyboardView keyboardView;

    @NonNull
    public final LabelContainerLayout labelContainer;

    @NonNull
    public final ConstraintLayout keyboardLayout;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final TextView labelText;

    /**
     * Parameter order must match the call at the end of bind. Several parameters share a type, so
     * a swap would still compile; for example, exchanging inputField and noteInput would silently
     * bind each EditText to the other's field.
     */
    private FragmentAddBillBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout alternative, @NonNull FrameLayout categoryContainer,
            @NonNull EditText inputField, @NonNull EditText noteInput,
            @NonNull ImageView accountIcon, @NonNull BKKeyboardView keyboardView,
            @NonNull LabelContainerLayout labelContainer, @NonNull View divider,
            @NonNull LinearLayout alternativeLayout, @NonNull LinearLayout dateLayout,
            @NonNull LinearLayout editLayout, @NonNull LinearLayout hideKeyboardShowLayout,
            @NonNull ConstraintLayout keyboardLayout, @NonNull TextView accountText,
            @NonNull TextView alternativeText, @NonNull TextView dateText,
            @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.alternativeLayout = alternativeLayout;
        this.alternativeText = alternativeText;
        this.accountIcon = accountIcon;
        this.accountText = accountText;
        this.categoryContainer = categoryContainer;
        this.dateText = dateText;
        this.divider = divider;
        this.inputField = inputField;
        this.hideKeyboardShowLayout = hideKeyboardShowLayout;
        this.keyboardView = keyboardView;
        this.labelContainer = labelContainer;
        this.keyboardLayout = keyboardLayout;
        this.noteInput = noteInput;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, and
        // bind needs that root. Parent is still passed so the root gets layout params suited to
        // that container.
        View root = inflater.inflate(R.layout.fragment_add_bill, parent, false);
        // Attaching is done by hand after inflation, so when attachToParent is true, parent must
        // be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddBillBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the id
        // whose lookup just failed.
        int id;
        // Every lookup below follows one pattern: set id, search the tree, and break on null. The
        // first missing view stops binding, and later ids are never searched; if etInput is
        // absent, for example, the error names etInput even if etNote is also absent.
        missingId: {
            id = R.id.alternative;
            ConstraintLayout alternative = rootView.findViewById(id);
            if (alternative == null) {
                break missingId;
            }

            id = R.id.category_container;
            FrameLayout categoryContainer = rootView.findViewById(id);
            if (categoryContainer == null) {
                break missingId;
            }

            id = R.id.etInput;
            EditText inputField = rootView.findViewById(id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.etNote;
            EditText noteInput = rootView.findViewById(id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.iv_account_icon;
            ImageView accountIcon = rootView.findViewById(id);
            if (accountIcon == null) {
                break missingId;
            }

            id = R.id.keyboard_view;
            BKKeyboardView keyboardView = rootView.findViewById(id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.label_container;
            LabelContainerLayout labelContainer = rootView.findViewById(id);
            if (labelContainer == null) {
                break missingId;
            }

            id = R.id.line;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_alternative;
            LinearLayout alternativeLayout = rootView.findViewById(id);
            if (alternativeLayout == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout dateLayout = rootView.findViewById(id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout editLayout = rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.ll_hide_keyboard_show;
            LinearLayout hideKeyboardShowLayout = rootView.findViewById(id);
            if (hideKeyboardShowLayout == null) {
                break missingId;
            }

            id = R.id.ll_keyboard;
            ConstraintLayout keyboardLayout = rootView.findViewById(id);
            if (keyboardLayout == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView accountText = rootView.findViewById(id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.tv_alternative;
            TextView alternativeText = rootView.findViewById(id);
            if (alternativeText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, even though every child was found.
            return new FragmentAddBillBinding((ConstraintLayout) rootView, alternative,
                    categoryContainer, inputField, noteInput, accountIcon, keyboardView,
                    labelContainer, divider, alternativeLayout, dateLayout, editLayout,
                    hideKeyboardShowLayout, keyboardLayout, accountText, alternativeText,
                    dateText, labelText);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // full resource name, so the message shows an entry such as etNote instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails with an exception rather than returning null, so callers never receive a
        // partly bound holder.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
