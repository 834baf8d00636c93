/*
 * Binds the views of the add-transfer layout to typed final fields. The layout has paired in and
 * out account rows, a fee row, an amount field, a note field and a custom keyboard. inflate builds
 * the tree from R.layout.fragment_add_transfer and passes its root to bind. bind checks each
 * required child id in a fixed order before calling the private constructor. The root view serves
 * both as the holder's root and as the rootContainer argument. If any id is absent, bind throws a
 * NullPointerException naming it, so no partly filled instance exists.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentAddTransferBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout, and what getRoot returns. bind supplies
     * the same object for the rootContainer parameter.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout alternativeLayout;

    @NonNull
    public final TextView alternativeText;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView feeIcon;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final LinearLayout hideKeyboardShowLayout;

    @NonNull
    public final ImageView inIcon;

    @NonNull
    public final LinearLayout inLayout;

    @NonNull
    public final TextView inText;

    @NonNull
    public final TextView inAmountText;

    @NonNull
    public final BKKeyboardView keyboardView;

    @NonNull
    public final LabelContainerLayout labelContainer;

    @NonNull
    public final ConstraintLayout keyboardLayout;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final ImageView outIcon;

    @NonNull
    public final LinearLayout outLayout;

    @NonNull
    public final TextView outText;

    @NonNull
    public final TextView outAmountText;

    /**
     * Parameter order must match the call at the end of bind. Many parameters share a type, such
     * as four ImageViews, six LinearLayouts and seven TextViews, so swapping two of them still
     * compiles but binds the wrong views. Swapping inText and outText, for example, would show the
     * incoming account in the outgoing row.
     */
    private FragmentAddTransferBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout alternative, @NonNull ConstraintLayout rootContainer,
            @NonNull EditText amountInput, @NonNull EditText noteInput,
            @NonNull ImageView feeIcon, @NonNull ImageView inIcon, @NonNull ImageView outIcon,
            @NonNull ImageView transferIcon, @NonNull BKKeyboardView keyboardView,
            @NonNull LabelContainerLayout labelContainer, @NonNull View divider,
            @NonNull LinearLayout alternativeLayout, @NonNull LinearLayout dateLayout,
            @NonNull LinearLayout editLayout, @NonNull LinearLayout hideKeyboardShowLayout,
            @NonNull LinearLayout inLayout, @NonNull ConstraintLayout keyboardLayout,
            @NonNull LinearLayout outLayout, @NonNull TextView alternativeText,
            @NonNull TextView dateText, @NonNull TextView feeText, @NonNull TextView inText,
            @NonNull TextView inAmountText, @NonNull TextView outText,
            @NonNull TextView outAmountText) {
        this.rootLayout = rootLayout;
        this.alternativeLayout = alternativeLayout;
        this.alternativeText = alternativeText;
        this.amountInput = amountInput;
        this.dateText = dateText;
        this.divider = divider;
        this.feeIcon = feeIcon;
        this.feeText = feeText;
        this.hideKeyboardShowLayout = hideKeyboardShowLayout;
        this.inIcon = inIcon;
        this.inLayout = inLayout;
        this.inText = inText;
        this.inAmountText = inAmountText;
        this.keyboardView = keyboardView;
        this.labelContainer = labelContainer;
        this.keyboardLayout = keyboardLayout;
        this.noteInput = noteInput;
        this.outIcon = outIcon;
        this.outLayout = outLayout;
        this.outText = outText;
        this.outAmountText = outAmountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAddTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root itself; parent still
        // supplies matching layout params for that root.
        View root = inflater.inflate(R.layout.fragment_add_transfer, parent, false);
        // The root is added manually only when requested, which means parent must be non-null
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddTransferBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failure path can read the id of the lookup that
        // broke out.
        int id;
        // Each step sets id, searches the tree and breaks on null. The first absent view ends
        // binding, and the views after it are not looked up.
        missingId: {
            id = R.id.alternative;
            ConstraintLayout alternative = rootView.findViewById(id);
            if (alternative == null) {
                break missingId;
            }

            // The root is cast right after the first lookup. A non-ConstraintLayout root throws
            // ClassCastException before the remaining ids are searched, but if alternative is
            // missing, the NullPointerException path is taken first.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            // The id is etInput, as in the bill layout, but here the field is stored as
            // amountInput.
            id = R.id.etInput;
            EditText amountInput = rootView.findViewById(id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.etNote;
            EditText noteInput = rootView.findViewById(id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.iv_fee_icon;
            ImageView feeIcon = rootView.findViewById(id);
            if (feeIcon == null) {
                break missingId;
            }

            // The in and out rows are looked up under separate ids (iv_in/iv_out, ll_in/ll_out,
            // tv_in/tv_out, tv_in_amount/tv_out_amount), and each pair has matching types. Any
            // mix-up between in and out would compile and show up only on screen.
            id = R.id.iv_in;
            ImageView inIcon = rootView.findViewById(id);
            if (inIcon == null) {
                break missingId;
            }

            id = R.id.iv_out;
            ImageView outIcon = rootView.findViewById(id);
            if (outIcon == null) {
                break missingId;
            }

            // transferIcon must be present for bind to succeed.
            id = R.id.iv_transfer;
            ImageView transferIcon = rootView.findViewById(id);
            if (transferIcon == null) {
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

            // The lookup order here fixes which id is reported when several are missing;
            // reordering these blocks changes the error message, not the result.
            id = R.id.ll_hide_keyboard_show;
            LinearLayout hideKeyboardShowLayout = rootView.findViewById(id);
            if (hideKeyboardShowLayout == null) {
                break missingId;
            }

            id = R.id.ll_in;
            LinearLayout inLayout = rootView.findViewById(id);
            if (inLayout == null) {
                break missingId;
            }

            id = R.id.ll_keyboard;
            ConstraintLayout keyboardLayout = rootView.findViewById(id);
            if (keyboardLayout == null) {
                break missingId;
            }

            id = R.id.ll_out;
            LinearLayout outLayout = rootView.findViewById(id);
            if (outLayout == null) {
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

            id = R.id.tv_fee;
            TextView feeText = rootView.findViewById(id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.tv_in;
            TextView inText = rootView.findViewById(id);
            if (inText == null) {
                break missingId;
            }

            id = R.id.tv_in_amount;
            TextView inAmountText = rootView.findViewById(id);
            if (inAmountText == null) {
                break missingId;
            }

            id = R.id.tv_out;
            TextView outText = rootView.findViewById(id);
            if (outText == null) {
                break missingId;
            }

            id = R.id.tv_out_amount;
            TextView outAmountText = rootView.findViewById(id);
            if (outAmountText == null) {
                break missingId;
            }

            // rootContainer is passed twice, once as the holder root and once as its own
            // parameter, so both refer to the one view given to bind.
            return new FragmentAddTransferBinding(rootContainer, alternative, rootContainer,
                    amountInput, noteInput, feeIcon, inIcon, outIcon, transferIcon, keyboardView,
                    labelContainer, divider, alternativeLayout, dateLayout, editLayout,
                    hideKeyboardShowLayout, inLayout, keyboardLayout, outLayout, alternativeText,
                    dateText, feeText, inText, inAmountText, outText, outAmountText);
        }
        // Reached only via break. id still holds the failed lookup's value, and getResourceName
        // turns it into the full resource name for the message, for example the entry tv_fee if
        // the fee text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception, not a null return, keeps every constructed holder fully bound.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
