/*
 * Binds a title bar whose RelativeLayout root holds back and end icons plus end and title text
 * views. bind looks up iv_back, iv_end, tv_end and tv_title in that order and builds the binding
 * only when all four exist. Otherwise it throws NullPointerException carrying the resource name of
 * the first one not found.
 */
package com.xm.bk.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.common.R;

public final class CommonTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView end;

    @NonNull
    public final TextView endText;

    @NonNull
    public final TextView title;

    private CommonTitleLayoutBinding(@NonNull RelativeLayout root, @NonNull ImageView back,
            @NonNull ImageView end, @NonNull TextView endText, @NonNull TextView title) {
        this.root = root;
        this.back = back;
        this.end = end;
        this.endText = endText;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set. For example, if iv_back is found but iv_end is not, the message names iv_end even
        // when tv_end is also absent.
        missingId: {
            id = R.id.iv_back;
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_end;
            ImageView end = (ImageView) rootView.findViewById(id);
            if (end == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView endText = (TextView) rootView.findViewById(id);
            if (endText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all four children are found, so a wrong root
            // type shows up as ClassCastException here.
            return new CommonTitleLayoutBinding((RelativeLayout) rootView, back, end, endText,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
