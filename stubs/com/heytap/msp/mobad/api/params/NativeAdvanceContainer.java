// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served. The container a native ad is bound into.
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdvanceContainer extends FrameLayout {
    public NativeAdvanceContainer(Context context) {
        super(context);
    }
}
