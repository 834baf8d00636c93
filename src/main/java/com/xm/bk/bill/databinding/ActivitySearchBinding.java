/*
 * Binds the activity_search layout. inflate turns the layout into a view tree, and bind resolves
 * ten child ids in a fixed order. bind builds the holder only when every one of the ten is found.
 * The holder exposes the input field, back button, loading and no-data layouts, result list and
 * search text. Callers read these fields after construction.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Comes from et_search. Assigned once in the constructor and never replaced.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView backButton;

    /**
     * Comes from R.id.loading. Because it is typed ConstraintLayout, a view of another class under
     * that id makes bind throw ClassCastException at the lookup.
     */
    @NonNull
    public final ConstraintLayout loadingLayout;

    /**
     * Comes from no_data, stored under a different field name than its id.
     */
    @NonNull
    public final ConstraintLayout noDataLayout;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView searchText;

    /**
     * Arguments follow bind's lookup order. Field names differ from the ids: loading becomes
     * loadingLayout, no_data becomes noDataLayout, rv_list becomes resultList and tv_search
     * becomes searchText.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull EditText searchInput, @NonNull ImageView backButton,
                                  @NonNull ImageView ivNoData, @NonNull ConstraintLayout loading,
                                  @NonNull LottieAnimationView lottieView,
                                  @NonNull ConstraintLayout noData, @NonNull RelativeLayout rlTitle,
                                  @NonNull RecyclerView resultList, @NonNull TextView tvSearch,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.loadingLayout = loading;
        this.noDataLayout = noData;
        this.resultList = resultList;
        this.searchText = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here, and the root is added to parent by hand only when
        // attachToParent is true. parent must then be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its resource name.
        int id;
        missingId:
        {
            // Each of the ten lookups sets id before its null check. The first absent view decides
            // the message: a layout lacking both tv_search and tv_title reports tv_search.
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            ImageView ivNoData = rootView.findViewById(id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.loading;
            ConstraintLayout loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            // This lookup, like those for iv_no_data, rl_title and tv_title, must succeed for bind
            // to return. A layout without lottie_view throws even though no field of the holder
            // refers to it.
            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.no_data;
            ConstraintLayout noData = rootView.findViewById(id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, otherwise ClassCastException is thrown
            // here.
            return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, ivBack, ivNoData,
                    loading, lottieView, noData, rlTitle, rvList, tvSearch, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix joined with the resource name of the failed id.
        throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
    }
}
