/*
 * Wraps an already inflated bill preference settings layout. The static bind method finds each
 * child view by id, one at a time in a fixed order, and builds a binding only once every lookup
 * has succeeded. After that, callers read the start date row and text, the WeChat review row and
 * the four switches through public final fields, and getRoot returns the root. If an id is
 * missing, the lookup stops at that point and a NullPointerException is thrown that names the
 * missing id, so a half-built binding is never returned.
 */
package com.xm.bk.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

/**
 * 记账偏好设置布局页面布局文件
 */
public final class LayoutMineBillPreferenceBinding implements ViewBinding {
    //根布局
    @NonNull
    private final LinearLayout rootView;
    //开始日期布局
    @NonNull
    public final LinearLayout startDateLayout;
    //隐藏分类开关
    @NonNull
    public final SwitchCompat hideCategorySwitch;
    //快速记账开关
    @NonNull
    public final SwitchCompat quickSwitch;
    //设置记账振动开关
    @NonNull
    public final SwitchCompat vibrateSwitch;
    //微信审核开关
    @NonNull
    public final SwitchCompat wechatReviewSwitch;
    //微信审核设置布局
    @NonNull
    public final LinearLayout wechatReviewLayout;
    //开始日期
    @NonNull
    public final TextView startDateText;

    /**
     * Private, so within this class only bind creates instances, and it does so only after all
     * eleven child views have been found, which means each argument is non-null. Only the root,
     * the start date row and text, the WeChat review row and the four switches are kept in fields.
     */
    private LayoutMineBillPreferenceBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout vibrateLayout,
                                            @NonNull LinearLayout hideCategoryLayout,
                                            @NonNull LinearLayout quickLayout,
                                            @NonNull LinearLayout startDateLayout,
                                            @NonNull LinearLayout wechatReviewLayout,
                                            @NonNull SwitchCompat hideCategorySwitch,
                                            @NonNull SwitchCompat quickSwitch,
                                            @NonNull SwitchCompat vibrateSwitch,
                                            @NonNull SwitchCompat wechatReviewSwitch,
                                            @NonNull TextView dataTitleText,
                                            @NonNull TextView startDateText) {
        this.rootView = rootView;
        this.startDateLayout = startDateLayout;
        this.hideCategorySwitch = hideCategorySwitch;
        this.quickSwitch = quickSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.wechatReviewSwitch = wechatReviewSwitch;
        this.wechatReviewLayout = wechatReviewLayout;
        this.startDateText = startDateText;
    }

    /**
     * Returns the exact LinearLayout that was passed to bind, so this is the view hierarchy the
     * fields point into.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be the root of this layout and must be a LinearLayout, because the cast in the
     * return statement throws ClassCastException for any other type. Each findViewById searches
     * only rootView's subtree, and a lookup runs only if the one before it found a view.
     */
    @NonNull
    public static LayoutMineBillPreferenceBinding bind (@NonNull View rootView) {
        // i always holds the id of the latest lookup, so when a null check fails it still names
        // the view that was missing, and the throw at the end reports it.
        int i = R.id.ll_bill_vibrate;
        LinearLayout vibrateLayout = (LinearLayout) rootView.findViewById(i);
        if(vibrateLayout != null) {
            // The ids are checked in alphabetical order of their names, from ll_bill_vibrate to
            // tv_start_date, so when several views are missing, the first name in that order is
            // the one reported.
            i = R.id.ll_hide_category;
            LinearLayout hideCategoryLayout = (LinearLayout) rootView.findViewById(i);
            if(hideCategoryLayout != null) {
                i = R.id.ll_quick_bill;
                LinearLayout quickLayout = (LinearLayout) rootView.findViewById(i);
                if(quickLayout != null) {
                    i = R.id.ll_start_date;
                    LinearLayout startDateLayout = (LinearLayout) rootView.findViewById(i);
                    if(startDateLayout != null) {
                        i = R.id.ll_wechat_review;
                        LinearLayout wechatReviewLayout = (LinearLayout) rootView.findViewById(i);
                        if(wechatReviewLayout != null) {
                            i = R.id.switch_hide_category;
                            SwitchCompat hideCategorySwitch = (SwitchCompat) rootView.findViewById(i);
                            if(hideCategorySwitch != null) {
                                i = R.id.switch_quick;
                                SwitchCompat quickSwitch = (SwitchCompat) rootView.findViewById(i);
                                if(quickSwitch != null) {
                                    i = R.id.switch_vibrate;
                                    SwitchCompat vibrateSwitch = (SwitchCompat) rootView.findViewById(i);
                                    if(vibrateSwitch != null) {
                                        i = R.id.switch_wechat_review;
                                        SwitchCompat wechatReviewSwitch = (SwitchCompat) rootView.findViewById(i);
                                        if(wechatReviewSwitch != null) {
                                            i = R.id.tv_data_title;
                                            TextView dataTitleText = (TextView) rootView.findViewById(i);
                                            if(dataTitleText != null) {
                                                i = R.id.tv_start_date;
                                                TextView startDateText = (TextView) rootView.findViewById(i);
                                                if(startDateText != null) {
                                                    // Reached only when all eleven lookups have found a
                                                    // view.
                                                    return new LayoutMineBillPreferenceBinding(
                                                            (LinearLayout) rootView,
                                                            vibrateLayout,
                                                            hideCategoryLayout,
                                                            quickLayout,
                                                            startDateLayout,
                                                            wechatReviewLayout,
                                                            hideCategorySwitch,
                                                            quickSwitch,
                                                            vibrateSwitch,
                                                            wechatReviewSwitch,
                                                            dataTitleText,
                                                            startDateText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. For example, if ll_quick_bill is absent, the
        // first two lookups succeed and i is left at R.id.ll_quick_bill. The message is then the
        // text from StringDecoder.decode followed by that id's full resource name, which ends in
        // id/ll_quick_bill.
        throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(i)));
    }
}
