/*
 * Draws text slightly bolder by filling and stroking each glyph with a 1 px stroke.
 */
package com.telmeno.core.adcore.ad.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中粗字体的 TextView（画笔加粗描边）
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        // The two shorter constructors chain to the three-argument one, so every path applies the
        // paint settings, with textViewStyle as the default style.
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setStrokeWidth(1.0f);
        getPaint().setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
    }
}
