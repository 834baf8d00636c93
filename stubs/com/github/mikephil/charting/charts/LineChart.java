// Stand-in for MPAndroidChart's LineChart (library not served): draws each data set as a plain polyline in its
// colour over the axis minimum, the left axis' limit lines as lines, and the marker at a tapped value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mScaleEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        // Only stored in this stub, which never zooms; in MPAndroidChart this flag turns pinch and
        // double-tap scaling on or off.
        mScaleEnabled = enabled;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // Returns one shared transformer for both axes in this stub, while MPAndroidChart keeps a
        // separate transformer for the left and the right axis.
        return mTransformer;
    }

    /** Fits the transformer to the data, the left axis' minimum and its limit lines. */
    private void prepareTransformer() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        for (LimitLine l : mAxisLeft.getLimitLines()) yMax = Math.max(yMax, l.getLimit());
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
            yMin = 0f;
            yMax = 1f;
        }
        if (mAxisLeft.isAxisMinCustom()) yMin = mAxisLeft.getAxisMinimum();
        mTransformer.prepareMatrixValuePx(xMin, xMax - xMin, yMax - yMin, yMin);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData.getDataSetCount() == 0) return null;
        prepareTransformer();
        // Only the first data set is searched, by x distance alone; MPAndroidChart's highlighter
        // looks for the closest value across all data sets.
        ILineDataSet set = mData.getDataSets().get(0);
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        float[] pt = new float[2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pt[0] = e.getX();
            pt[1] = e.getY();
            mTransformer.pointValuesToPixel(pt);
            if (Math.abs(pt[0] - x) < bestDist) {
                bestDist = Math.abs(pt[0] - x);
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(set.getEntryForIndex(best).getX(), set.getEntryForIndex(best).getY(), 0);
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        ILineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) return set.getEntryForIndex(i);
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws no axes, grid lines, axis labels, limit line labels, value circles or fills in
        // this stub, all of which MPAndroidChart draws by default.
        if (mData == null) return;
        prepareTransformer();
        RectF r = mViewPortHandler.getContentRect();
        mPaint.setStyle(Paint.Style.STROKE);
        float[] pt = new float[2];
        for (LimitLine l : mAxisLeft.getLimitLines()) {
            pt[0] = 0f;
            pt[1] = l.getLimit();
            mTransformer.pointValuesToPixel(pt);
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(l.getLineWidth());
            mPaint.setPathEffect(l.getDashPathEffect());
            canvas.drawLine(r.left, pt[1], r.right, pt[1], mPaint);
        }
        mPaint.setPathEffect(null);
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                pt[0] = set.getEntryForIndex(i).getX();
                pt[1] = set.getEntryForIndex(i).getY();
                mTransformer.pointValuesToPixel(pt);
                if (i == 0) path.moveTo(pt[0], pt[1]);
                else path.lineTo(pt[0], pt[1]);
            }
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, mPaint);
        }
        if (mHighlightedEntry != null && mMarker != null && mDrawMarkers) {
            pt[0] = mHighlightedEntry.getX();
            pt[1] = mHighlightedEntry.getY();
            mTransformer.pointValuesToPixel(pt);
            mMarker.draw(canvas, pt[0], pt[1]);
        }
    }
}
