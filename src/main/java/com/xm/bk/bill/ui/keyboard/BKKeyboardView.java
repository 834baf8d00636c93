/*
 * Custom keyboard view that repaints every key after the standard KeyboardView drawing. onDraw
 * walks the keys of the current keyboard and picks a background from each key's first code. It
 * then passes the key to drawKeyLabel. One shared Paint and one reused Rect serve all keys, so the
 * text size is set again before each label.
 */
package com.xm.bk.bill.ui.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;

import com.xm.bk.bill.R;

import java.util.List;

import unnamed.DensityUtils3;

public class BKKeyboardView extends KeyboardView {


    private Context context;
    /**
     * Both sizes start in sp; initPaint turns them into pixels in place, so it must run only once
     * per view.
     */
    private float largeTextSize = 18;
    private float smallTextSize = 14;
    private Paint paint = new Paint();
    private Rect keyRect;
    private float minusLineLength = DensityUtils3.dpToPx(8);


    public BKKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        keyRect = new Rect();
        this.context = context;
        // initPaint runs after the lines above, so its text size and color replace theirs.
        initPaint();
    }

    public BKKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        keyRect = new Rect();
        this.context = context;
        initPaint();
    }

    /**
     * Stretches resId over the whole key rectangle; the drawable follows the key's current state
     * unless the key's first code is 0.
     */
    private void drawKeyDrawable(@DrawableRes int resId, Canvas canvas, Keyboard.Key key) {
        Drawable keyBackgroundDrawable = context.getResources().getDrawable(resId);
        //key在特定状态下的状态码
        int[] currentKeyCode = key.getCurrentDrawableState();
        //键码为0的键不设置状态
        if (key.codes[0] != 0) {
            keyBackgroundDrawable.setState(currentKeyCode);
        }
        //key 位置信息
        int left = key.x;
        int right = key.x + key.width;
        int top = key.y;
        int bottom = key.y + key.height;
        //指定背景为整个key区域范围
        keyBackgroundDrawable.setBounds(left, top, right, bottom);
        keyBackgroundDrawable.draw(canvas);
    }

    private void drawDoneKey(Canvas canvas, Keyboard.Key key) {
        if (key.codes[0] == Keyboard.KEYCODE_DONE) {
            drawKeyDrawable(R.drawable.key_done_background, canvas, key);
        }
    }

    private void initPaint() {
        // applyDimension scales by the display's scaled density, e.g. 18 sp at a scaled density of
        // 2 becomes 36 px.
        largeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, largeTextSize, this.getResources().getDisplayMetrics());
        smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, smallTextSize, this.getResources().getDisplayMetrics());
        paint.setTextSize(largeTextSize);
        paint.setColor(context.getResources().getColor(R.color.first));
        paint.setTypeface(Typeface.DEFAULT);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //1.获得Keyboard中的key
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            if (key.codes[0] == Keyboard.KEYCODE_DONE) {//完成键(KEYCODE_DONE),绘制完成键背景
                drawDoneKey(canvas, key);
            } else if (key.codes[0] != Keyboard.KEYCODE_DELETE){
                drawKeyDrawable(R.drawable.key_background, canvas, key);
            }
            drawKeyLabel(canvas, key);
        }
    }

    /**
     * 绘制按键文字
     */
    public void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        if (key.label != null) {
            //获取键要显示的文字内容
            String keyLabel = key.label.toString();
            //在这里就可以对显示键的颜色、字体样式等进行设置
            //完成键和-100000键用小字号，其他用大字号
            if (key.codes[0] == Keyboard.KEYCODE_DONE || key.codes[0] == -100000) {
                // The paint is shared, so the size must be set for every key or the previous key's
                // size would carry over.
                paint.setTextSize(smallTextSize);
            } else {
                paint.setTextSize(largeTextSize);
            }
            //键的区域范围
            keyRect.set(key.x, key.y, key.x + key.width, key.y + key.height);

            // 45 is the character code of '-', drawn as a centered line of length minusLineLength
            // instead of text.
            if (key.codes[0] == 45) {
                //减号键绘制一条居中的横线
                paint.setStrokeWidth(DensityUtils3.dpToPx(2));
                canvas.drawLine(keyRect.centerX() - minusLineLength / 2, keyRect.centerY(),
                        keyRect.centerX() + minusLineLength / 2, keyRect.centerY(), paint
                );
            } else {
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Centers the glyph box vertically, with top negative and bottom positive: for a
                // key from y 0 to 100 with top -40 and bottom 10, baseline = (100 + 0 - 10 + 40) /
                // 2 = 65, so the text spans 25 to 75 around the center at 50.
                int baseline = (keyRect.bottom + keyRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                //设置文字绘制的位置，默认中央位置，其他有左对齐，右对齐
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(keyLabel, keyRect.centerX(), baseline, paint);
            }
        }
    }
}
