// Stand-in for MPAndroidChart's PieChart (library not served): draws each slice as a plain arc in its colour,
// the hole and the centre text; a tap on a slice reports it to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        // Colour and alpha are only stored in this stub, which never draws the transparent circle
        // that MPAndroidChart draws around the hole.
        mTransparentCircleAlpha = alpha;
    }

    public boolean isDrawHoleEnabled() {
        return true;
    }

    public float getHoleRadius() {
        // Fixed at 50 percent here with no setter; MPAndroidChart defaults to the same value but
        // lets callers change it.
        return 50f;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return false;
    }

    public boolean isDrawRoundedSlicesEnabled() {
        return false;
    }

    public boolean isUsePercentValuesEnabled() {
        return false;
    }

    public float getRotationAngle() {
        // Fixed at 270 degrees here; MPAndroidChart starts at the same angle but lets it change by
        // setting or by rotating with touch.
        return 270f;
    }

    public float getRadius() {
        RectF r = mViewPortHandler.getContentRect();
        return Math.min(r.width(), r.height()) / 2f;
    }

    public MPPointF getCenterCircleBox() {
        RectF r = mViewPortHandler.getContentRect();
        return MPPointF.getInstance(r.centerX(), r.centerY());
    }

    /** Each slice's sweep in degrees. */
    public float[] getDrawAngles() {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f;
        }
        return angles;
    }

    /** The angle at which each slice ends, counted from the rotation angle. */
    public float[] getAbsoluteAngles() {
        float[] draw = getDrawAngles();
        float[] abs = new float[draw.length];
        for (int i = 0; i < draw.length; i++) abs[i] = (i == 0 ? 0f : abs[i - 1]) + draw[i];
        return abs;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        MPPointF c = getCenterCircleBox();
        double dist = Math.hypot(x - c.x, y - c.y);
        if (dist > getRadius()) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        angle = ((angle - getRotationAngle()) % 360f + 360f) % 360f;
        float[] abs = getAbsoluteAngles();
        for (int i = 0; i < abs.length; i++) {
            if (angle < abs[i]) return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return mData.getDataSet().getEntryForIndex((int) h.getX());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MPPointF c = getCenterCircleBox();
        float radius = getRadius();
        if (mData != null && radius > 0f) {
            RectF oval = new RectF(c.x - radius, c.y - radius, c.x + radius, c.y + radius);
            IPieDataSet set = mData.getDataSet();
            float[] draw = getDrawAngles();
            float start = getRotationAngle();
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < draw.length; i++) {
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, draw[i], true, mPaint);
                start += draw[i];
            }
        }
        // Entry labels are never drawn in this stub, whatever the label flag, colour or size,
        // unlike MPAndroidChart, which draws them by default.
        mPaint.setColor(mHoleColor);
        canvas.drawCircle(c.x, c.y, radius * getHoleRadius() / 100f, mPaint);
        if (mDrawCenterText && mCenterText.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(Utils.convertDpToPixel(12f));
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mPaint.getFontSpacing();
            float y = c.y - lineHeight * (lines.length - 1) / 2f;
            for (String line : lines) {
                canvas.drawText(line, c.x, y, mPaint);
                y += lineHeight;
            }
        }
    }
}
