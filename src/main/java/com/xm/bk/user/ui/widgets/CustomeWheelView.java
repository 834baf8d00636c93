/*
 * Wheel picker subclass that, when inflated from XML with attributes, renders on a hardware layer;
 * the context-only constructor leaves the default layer type.
 */
package com.xm.bk.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.contrarywind.view.WheelView;

public class CustomeWheelView extends WheelView {

    public CustomeWheelView(Context context) {
        super(context);
    }

    public CustomeWheelView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

}
