/*
 * Hosts an ExoPlayer StyledPlayerView with its controller hidden and draws it with rounded
 * corners. onSizeChanged rebuilds the rounded-rectangle path, drawChild clips the child to that
 * path, and dispatchDraw draws into an offscreen layer and then clears everything outside the
 * path. The hardware layer and setWillNotDraw(false) keep this custom drawing active.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class RoundedStyledPlayerView extends FrameLayout {

    private StyledPlayerView playerView;
    private float cornerRadius;
    private Paint maskPaint;
    private Path clipPath;

    public RoundedStyledPlayerView(Context context) {
        super(context);
        initView();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        playerView = new StyledPlayerView(getContext());
        playerView.setUseController(false);
        addView(playerView, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));

        // A fixed radius in pixels, not scaled by display density.
        cornerRadius = 50f;

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        clipPath = new Path();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // saveLayer provides an offscreen buffer, so the CLEAR paint erases only this view's own
        // pixels and not what lies beneath the view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        playerView.draw(canvas);

        maskPaint.setColor(Color.BLACK);
        // An inverse fill covers the area outside the rounded rectangle, which CLEAR makes
        // transparent; the fill type is then switched back so the path clips normally in
        // drawChild.
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(clipPath, maskPaint);
        clipPath.setFillType(Path.FillType.WINDING);

        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);
        return more;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Resetting first keeps the path to a single rounded rectangle; for example, at 400x300 it
        // spans that whole area with 50 px corners.
        clipPath.reset();
        clipPath.addRoundRect(
                0, 0, w, h,
                cornerRadius, cornerRadius,
                Path.Direction.CW
        );
    }

    /**
     * Callers attach their player through this view, which is created once in initView.
     */
    public StyledPlayerView getPlayerView() {
        return playerView;
    }
}
