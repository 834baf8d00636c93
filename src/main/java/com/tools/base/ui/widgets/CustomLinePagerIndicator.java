/*
 * Draws one rounded bar for a tab strip. onPositionDataProvide stores the title positions,
 * onPageScrolled turns them into the bar's rect and invalidates, and onDraw only paints that rect.
 * As the page scrolls, the bar's centre moves linearly from the current title's centre to the next
 * one's. The selection and scroll-state callbacks change nothing.
 */
package com.tools.base.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The tab indicator of the app's pagers: a rounded line of {@link #setLineWidth line width}
 * centred under the selected title, {@link #setYOffset yOffset} above the bottom, following the
 * page as it scrolls.
 */
public class CustomLinePagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<PositionData> positions;
    private float lineWidth;
    private float lineHeight;
    private float yOffset;

    public CustomLinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The defaults are 3dp tall and 20dp wide, converted to pixels; lineHeight has no setter.
        lineHeight = 3 * density;
        lineWidth = 20 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF4A4A"));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Like setYOffset, a new value shows only after the next onPageScrolled, because the rect is
     * rebuilt only there.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = lineHeight / 2;
        canvas.drawRoundRect(lineRect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Until position data arrives, the rect stays at zero size, so nothing shows.
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last title, so on the last page current and next are the
        // same and the bar stays centred under it.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float currentCenter = (current.mLeft + current.mRight) / 2f;
        float nextCenter = (next.mLeft + next.mRight) / 2f;
        // Example: centres at 50 and 150 with positionOffset 0.3 give 50 + 100 × 0.3 = 80.
        float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
        float bottom = getHeight() - yOffset;
        // Example: a 40px view with yOffset 4 and a 6px line puts the bar between y 30 and y 36.
        lineRect.set(center - lineWidth / 2, bottom - lineHeight, center + lineWidth / 2, bottom);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }
}
