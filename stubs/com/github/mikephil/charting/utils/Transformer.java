// Stand-in for MPAndroidChart's Transformer (library not served): maps values linearly into the content rectangle.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float xMin, xMax = 1f, yMin, yMax = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xMax = xChartMin + (deltaX == 0f ? 1f : deltaX);
        yMin = yChartMin;
        yMax = yChartMin + (deltaY == 0f ? 1f : deltaY);
    }

    public void pointValuesToPixel(float[] pts) {
        android.graphics.RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // A plain linear map with y flipped; MPAndroidChart's matrices also apply zoom, pan
            // and offsets.
            pts[i] = r.left + (pts[i] - xMin) / (xMax - xMin) * r.width();
            pts[i + 1] = r.bottom - (pts[i + 1] - yMin) / (yMax - yMin) * r.height();
        }
    }
}
