/*
 * Binds the bill_custom_feed_ad layout. inflate creates the views under an optional parent, and
 * bind resolves five ids in order. The holder keeps the root, the fl_ad_container LinearLayout,
 * the horizontal scroll view and the ad-free and date text views. Construction happens only after
 * all five lookups succeed.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

public final class BillCustomFeedAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under fl_ad_container but typed LinearLayout. The view at that id must be a
     * LinearLayout or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout adContainer;

    /**
     * The HorizontalScrollView from scroll_view. Assigned once in the constructor.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final TextView adFreeText;

    @NonNull
    public final TextView dateText;

    /**
     * Receives views in bind's lookup order. tv_ad_free and tv_date are stored as adFreeText and
     * dateText.
     */
    private BillCustomFeedAdBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull LinearLayout adContainer, @NonNull LinearLayout llTag,
                                    @NonNull HorizontalScrollView scrollView,
                                    @NonNull TextView tvAdFree, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.scrollView = scrollView;
        this.adFreeText = tvAdFree;
        this.dateText = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillCustomFeedAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This class offers only the three-argument inflate. The root is inflated unattached and
        // added to parent only when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.bill_custom_feed_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillCustomFeedAdBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its resource name.
        int id;
        missingId:
        {
            // Lookups run in order and update id first, so the exception names the earliest
            // missing view. If fl_ad_container is present but ll_tag is not, the message names
            // ll_tag.
            id = R.id.fl_ad_container;
            LinearLayout flAdContainer = rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            // ll_tag must be present for bind to succeed, even though the holder keeps no field
            // for it.
            id = R.id.ll_tag;
            LinearLayout llTag = rootView.findViewById(id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            HorizontalScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_ad_free;
            TextView tvAdFree = rootView.findViewById(id);
            if (tvAdFree == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new BillCustomFeedAdBinding((ConstraintLayout) rootView, flAdContainer, llTag,
                    scrollView, tvAdFree, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Combines the decoded prefix with the resource name of the id that failed.
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
