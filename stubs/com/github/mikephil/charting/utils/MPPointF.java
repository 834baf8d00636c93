// Stand-in for MPAndroidChart's MPPointF (library not served): a plain float point.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    /**
     * Does nothing; MPAndroidChart returns the point to a pool.
     */
    public static void recycle(MPPointF instance) {
    }
}
