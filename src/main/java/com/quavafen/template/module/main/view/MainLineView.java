/*
 * Draws two stroked, concentric-width circles centred horizontally, with centres 55 px below the
 * bottom edge, so only their top arcs appear in the view. The first circle is one offset larger
 * and one offset higher, and the second is drawn over it in another colour, leaving a thin rim of
 * the first visible. The Paint is created on the first draw and reused after that.
 */
package com.quavafen.template.module.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavafen.template.StringDecoder;
import com.obraren.tool.utils.LogUtils2;

public class MainLineView extends View {
    Paint paint;
    /**
     * Example with height 100 and stroke 50: the first ring is centred at y 154 with radius 51 and
     * reaches y 78, while the second is centred at 155 with radius 50 and reaches 80, so the rim
     * is 2 px.
     */
    private int ringOffset = 1;
    private int strokeWidth = 50;

    public MainLineView(Context context) {
        super(context);
    }

    public MainLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            paint = new Paint();
        }
        LogUtils2.logD(StringDecoder.decode(""), StringDecoder.decode("")
                + getWidth() / 2 + StringDecoder.decode("") + (getHeight() - 20) + StringDecoder.decode(""));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStrokeWidth(strokeWidth);
        // getWidth() / 2 is integer division, so an odd width such as 201 centres at 100.
        canvas.drawCircle(getWidth() / 2,
                getHeight() + 55 - ringOffset,
                50 + ringOffset,
                paint);

        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStrokeWidth(strokeWidth);
        // Drawn second so it covers most of the first ring.
        canvas.drawCircle(getWidth() / 2,
                getHeight() + 55,
                50,
                paint);
    }
}
