// Stand-in for MPAndroidChart's LineChartRenderer (library not served): the base of the app's line renderer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected LineDataProvider mChart;
    protected Paint mCircleHolePaint;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCircleHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleHolePaint.setStyle(Paint.Style.FILL);
        mCircleHolePaint.setColor(Color.WHITE);
    }

    /**
     * Draws nothing here; MPAndroidChart's version draws each visible entry's circle and hole.
     */
    protected void drawCircles(Canvas c) {
    }
}
