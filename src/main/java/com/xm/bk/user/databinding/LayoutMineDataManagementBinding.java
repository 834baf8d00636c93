/*
 * Wraps an already inflated data management layout. The static bind method finds sixteen child
 * views by id in a fixed order: the import bill, privacy password and sync rows with their icons,
 * texts and tips, the export bill row, two switches and the title. Once all of them are found, it
 * returns a binding. Callers use the public fields for the import bill row and the privacy
 * password and sync switches, and getRoot gives back the ConstraintLayout root. If any id is
 * missing, bind stops at that id and throws a NullPointerException naming it.
 */
package com.xm.bk.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

/**
 * 数据管理布局文件
 */
public final class LayoutMineDataManagementBinding implements ViewBinding {
    //布局文件根布局
    @NonNull
    private final ConstraintLayout rootView;
    //导入账单布局
    @NonNull
    public final ConstraintLayout importBillLayout;
    //隐私密码开关
    @NonNull
    public final SwitchCompat ppSwitch;
    //同步开关
    @NonNull
    public final SwitchCompat syncSwitch;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so all seventeen
     * arguments are non-null. Just four of them are kept as fields: the root, importBillLayout,
     * ppSwitch and syncSwitch.
     */
    private LayoutMineDataManagementBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout importBillLayout,
                                            @NonNull ConstraintLayout ppLayout,
                                            @NonNull ConstraintLayout syncLayout,
                                            @NonNull ImageView importBillIcon,
                                            @NonNull ImageView ppIcon,
                                            @NonNull ImageView syncIcon,
                                            @NonNull LinearLayout exportBillLayout,
                                            @NonNull SwitchCompat ppSwitch,
                                            @NonNull SwitchCompat syncSwitch,
                                            @NonNull TextView dataTitleText,
                                            @NonNull TextView importBillText,
                                            @NonNull TextView importBillTipText,
                                            @NonNull TextView ppText,
                                            @NonNull TextView ppTipText,
                                            @NonNull TextView syncText,
                                            @NonNull TextView syncTipText) {
        this.rootView = rootView;
        this.importBillLayout = importBillLayout;
        this.ppSwitch = ppSwitch;
        this.syncSwitch = syncSwitch;
    }

    /**
     * Returns the ConstraintLayout that bind received, which is the parent of every view this
     * binding holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be this layout's root and must be a ConstraintLayout, or the cast at the
     * return throws ClassCastException. The lookups are nested, so each one runs only after the
     * one before it has found its view.
     */
    @NonNull
    public static LayoutMineDataManagementBinding bind (@NonNull View rootView) {
        // i is reassigned before each lookup and left untouched on failure, so the throw at the
        // end knows which id was not found.
        int i = R.id.cl_import_bill;
        ConstraintLayout importBillLayout = (ConstraintLayout) rootView.findViewById(i);
        if(importBillLayout != null) {
            // The ids are checked in alphabetical order of their names, from cl_import_bill to
            // tv_sync_tip, so that order decides which missing view is reported.
            i = R.id.cl_private_password;
            ConstraintLayout ppLayout = (ConstraintLayout) rootView.findViewById(i);
            if(ppLayout != null) {
                i = R.id.cl_sync_tip;
                ConstraintLayout syncLayout = (ConstraintLayout) rootView.findViewById(i);
                if(syncLayout != null) {
                    i = R.id.iv_import_bill;
                    ImageView importBillIcon = (ImageView) rootView.findViewById(i);
                    if(importBillIcon != null) {
                        i = R.id.iv_pp;
                        ImageView ppIcon = (ImageView) rootView.findViewById(i);
                        if(ppIcon != null) {
                            i = R.id.iv_sync;
                            ImageView syncIcon = (ImageView) rootView.findViewById(i);
                            if(syncIcon != null) {
                                // ll_export_bill is cast to LinearLayout, while the other rows are
                                // ConstraintLayouts. A view of some other type under this id makes
                                // the cast throw ClassCastException instead of reaching the
                                // NullPointerException below.
                                i = R.id.ll_export_bill;
                                LinearLayout exportBillLayout = (LinearLayout) rootView.findViewById(i);
                                if(exportBillLayout != null) {
                                    i = R.id.switch_pp;
                                    SwitchCompat ppSwitch = (SwitchCompat) rootView.findViewById(i);
                                    if(ppSwitch != null) {
                                        i = R.id.switch_sync;
                                        SwitchCompat syncSwitch = (SwitchCompat) rootView.findViewById(i);
                                        if(syncSwitch != null) {
                                            // The other bindings in this package look up the same
                                            // id name. findViewById searches only inside rootView,
                                            // so each binding finds the title in its own layout.
                                            i = R.id.tv_data_title;
                                            TextView dataTitleText = (TextView) rootView.findViewById(i);
                                            if(dataTitleText != null) {
                                                i = R.id.tv_import_bill;
                                                TextView importBillText = (TextView) rootView.findViewById(i);
                                                if(importBillText != null) {
                                                    i = R.id.tv_import_bill_tip;
                                                    TextView importBillTipText = (TextView) rootView.findViewById(i);
                                                    if(importBillTipText != null) {
                                                        i = R.id.tv_pp;
                                                        TextView ppText = (TextView) rootView.findViewById(i);
                                                        if(ppText != null) {
                                                            i = R.id.tv_pp_tip;
                                                            TextView ppTipText = (TextView) rootView.findViewById(i);
                                                            if(ppTipText != null) {
                                                                i = R.id.tv_sync;
                                                                TextView syncText = (TextView) rootView.findViewById(i);
                                                                if(syncText != null) {
                                                                    i = R.id.tv_sync_tip;
                                                                    TextView syncTipText = (TextView) rootView.findViewById(i);
                                                                    if(syncTipText != null) {
                                                                        // Reached only when all sixteen lookups have found a
                                                                        // view.
                                                                        return new LayoutMineDataManagementBinding(
                                                                                (ConstraintLayout) rootView,
                                                                                importBillLayout,
                                                                                ppLayout,
                                                                                syncLayout, importBillIcon,
                                                                                ppIcon,
                                                                                syncIcon,
                                                                                exportBillLayout,
                                                                                ppSwitch,
                                                                                syncSwitch,
                                                                                dataTitleText,
                                                                                importBillText,
                                                                                importBillTipText,
                                                                                ppText,
                                                                                ppTipText,
                                                                                syncText,
                                                                                syncTipText);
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
                        }
                    }
                }
            }
        }
        // Every failed check ends here. For example, if both iv_pp and tv_sync are missing, the
        // first four lookups succeed and the nesting stops at iv_pp. So i is R.id.iv_pp, and the
        // message ends with that id's resource name; tv_sync is never checked.
        throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(i)));
    }
}
