// Stand-in for MPAndroidChart's ChartAnimator (library not served): no animation, both phases stay at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    /**
     * Fixed at 1 in this stub, unlike MPAndroidChart, where animations move the phase from 0 to 1.
     */
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
