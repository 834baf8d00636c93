/*
 * Binds the bill_detail_custom_feed_ad layout. inflate produces the view tree, and bind checks
 * four ids in order: finger, fl_ad_container, ll_tag and tv_ad_free. The holder stores the root,
 * the ad container and the ad-free text. bind returns the holder only when every lookup finds a
 * view; otherwise it throws.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BillDetailCustomFeedAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The fl_ad_container view in this layout is a FrameLayout. The lookup in bind casts to that
     * type and throws ClassCastException if the view is of another class.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * The view found under tv_ad_free, kept as adFreeText.
     */
    @NonNull
    public final TextView adFreeText;

    /**
     * Parameters arrive in lookup order. finger and llTag are required by bind, which fails
     * without them.
     */
    private BillDetailCustomFeedAdBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView finger,
                                          @NonNull FrameLayout adContainer,
                                          @NonNull LinearLayout llTag,
                                          @NonNull TextView tvAdFree) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adFreeText = tvAdFree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillDetailCustomFeedAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only on request. A null parent
        // is allowed only while attachToParent is false.
        View root = inflater.inflate(R.layout.bill_detail_custom_feed_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillDetailCustomFeedAdBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its resource name.
        int id;
        missingId:
        {
            // finger is looked up first, so a layout lacking it reports finger even if later ids
            // are missing too.
            id = R.id.finger;
            ImageView finger = rootView.findViewById(id);
            if (finger == null) {
                break missingId;
            }

            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = rootView.findViewById(id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.tv_ad_free;
            TextView tvAdFree = rootView.findViewById(id);
            if (tvAdFree == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new BillDetailCustomFeedAdBinding((ConstraintLayout) rootView, finger,
                    flAdContainer, llTag, tvAdFree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the lookup that failed, and its resource name is appended to the decoded
        // prefix.
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
