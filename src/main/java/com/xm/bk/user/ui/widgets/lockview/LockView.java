/*
 * Draws a 3x3 pattern-lock grid and turns a finger stroke into a string of node numbers. onMeasure
 * records the size, and onLayout then builds the offscreen bitmap, paints, paths and the nine
 * nodes, so drawing and touch handling rely on layout having run first. onTouchEvent selects nodes
 * as the finger passes near them, growing linePath between selected centres and drawPath out to
 * the finger. On release the numbers are joined and passed to the listener's verify, and the
 * result recolours the selected nodes and line. reset clears the bitmap and restores the starting
 * grid.
 */
package com.xm.bk.user.ui.widgets.lockview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.xm.bk.user.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils3;

public class LockView extends View {

    private int normalColor = Color.GRAY;
    private int selectColor = Color.YELLOW;
    private int correctColor = Color.GREEN;
    private int wrongColor = Color.RED;
    /**
     * -1 means no lineWidth attribute was given; the constructor then replaces it with 5dp.
     */
    private int lineWidth = -1;

    /**
     * Set only by an ACTION_DOWN that lands on a node and cleared on ACTION_UP; MOVE events do
     * nothing while it is false.
     */
    private boolean isTouching;

    private int width, height;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint nodePaint;
    private int nodeRadius = DensityUtils3.dpToPx(10);
    private int nodePadding = DensityUtils3.dpToPx(40);
    private Path drawPath;
    private Path linePath;

    /**
     * Centre of the most recently selected node, where the rubber-band segment to the finger
     * starts.
     */
    private int x;
    private int y;

    private Paint linePaint;

    private List<LockPoint> nodeList = new ArrayList<>();
    /**
     * Nodes in the order they were touched; their numbers concatenated form the pattern value
     * passed to verify.
     */
    private List<LockPoint> selectedList = new ArrayList<>();

    private OnUnlockListener unlockListener;

    /**
     * verify decides the outcome of a finished stroke; onSuccess receives the same string, or
     * onFailure is called, and the path is recoloured afterwards.
     */
    public interface OnUnlockListener {
        boolean verify(String value);

        void onSuccess(String s);

        void onFailure();
    }

    public LockView(Context context) {
        this(context, null);
    }

    public LockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.LockView, defStyleAttr, 0);

        // Only attributes actually set in XML or style are iterated, so absent ones keep the field
        // defaults.
        int n = mTypedArray.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = mTypedArray.getIndex(i);

            if (attr == R.styleable.LockView_normalColor) {
                normalColor = mTypedArray.getColor(attr, Color.GRAY);
            } else if (attr == R.styleable.LockView_selectColor) {
                selectColor = mTypedArray.getColor(attr, Color.YELLOW);
            } else if (attr == R.styleable.LockView_correctColor) {
                correctColor = mTypedArray.getColor(attr, Color.GREEN);
            } else if (attr == R.styleable.LockView_wrongColor) {
                wrongColor = mTypedArray.getColor(attr, Color.RED);
            } else if (attr == R.styleable.LockView_lineWidth) {
                lineWidth = (int) mTypedArray.getDimension(attr,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                context.getResources().getDisplayMetrics()));
            }
        }
        if (lineWidth == -1) {
            lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    context.getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rebuilt on every layout pass together with the paints, paths and nodes, which also
        // discards any selection. The size comes from onMeasure; createBitmap throws if either
        // dimension is zero.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);

        nodePaint = new Paint();
        nodePaint.setAntiAlias(true);
        nodePaint.setDither(true);

        drawPath = new Path();
        linePath = new Path();

        linePaint = new Paint();
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(lineWidth);

        initNodes();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * Normal nodes are drawn as 2dp outlined rings; every other state is a filled disc in its
     * state colour.
     */
    private void drawNode(LockPoint point, int state) {
        nodePaint.setColor(getColorForState(state));
        if (state == LockPoint.STATE_NORMAL) {
            nodePaint.setStrokeWidth(DensityUtils3.dpToPx(2));
            nodePaint.setStyle(Paint.Style.STROKE);
        } else {
            nodePaint.setStyle(Paint.Style.FILL);
        }
        bitmapCanvas.drawCircle(point.getX(), point.getY(), nodeRadius, nodePaint);
    }

    private void initNodes() {
        nodeList.clear();
        // Gap between adjacent centres, taken from the width only, so rows use the same spacing
        // and the grid is square. With width 600, radius 30 and padding 120 px: size = (600 - 60 -
        // 240) / 2 = 150, so centres fall at 150, 300 and 450.
        int size = (width - nodeRadius * 2  - nodePadding * 2) / 2;
        for (int i = 1; i <= 9; i++) {
            // (i - 1) % 3 gives the column and (i - 1) / 3 the row, so numbers 1 to 9 run left to
            // right, then top to bottom.
            nodeList.add(new LockPoint(i, nodeRadius + (i - 1) % 3 * size + nodePadding, nodeRadius + (i - 1) / 3 * size + nodePadding, LockPoint.STATE_NORMAL));
        }
    }

    private int getColorForState(int state) {
        int color = normalColor;
        switch (state) {
            case LockPoint.STATE_NORMAL:
                color = normalColor;
                break;
            case LockPoint.STATE_SELECTED:
                color = selectColor;
                break;
            case LockPoint.STATE_TRUE:
                color = correctColor;
                break;
            case LockPoint.STATE_FALSE:
                color = wrongColor;
                break;
        }
        return color;
    }

    private LockPoint findNodeAt(int x, int y) {
        // A node is hit within its radius plus 30dp, compared as squared distances. Already
        // selected nodes are skipped, so each node joins a stroke at most once; the first match in
        // grid order wins.
        int range = DensityUtils3.dpToPx(30);
        for (int i = 0; i < nodeList.size(); i++) {
            LockPoint point = nodeList.get(i);
            if ((x - point.getX()) * (x - point.getX()) + (y - point.getY()) * (y - point.getY()) <= (nodeRadius + range) * (nodeRadius + range)
                    && point.getState() != LockPoint.STATE_SELECTED) {
                return point;
            }
        }
        return null;
    }

    private void resetState() {
        setWholePathState(LockPoint.STATE_NORMAL);
        linePaint.setColor(selectColor);
        drawPath.reset();
        linePath.reset();
        // Node states are reset above before the list is replaced, because afterwards the old
        // selection is no longer reachable.
        selectedList = new ArrayList<>();
    }

    public void reset() {
        // Wipes the offscreen bitmap to transparent so no stale node pixels remain before the
        // nodes are recreated.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        resetState();
        initNodes();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nodes are painted into the offscreen bitmap, not onto canvas; only the bitmap and the
        // line path go to the screen canvas.
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (int i = 0; i < nodeList.size(); i++) {
            drawNode(nodeList.get(i), nodeList.get(i).getState());
        }
        canvas.drawPath(drawPath, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The hit test runs before the switch for every action, so DOWN and MOVE share it and UP
        // ignores its result.
        LockPoint node = findNodeAt(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts clean, clearing the previous stroke and its result
                // colours even if it misses all nodes.
                resetState();
                if (node != null) {
                    node.setState(LockPoint.STATE_SELECTED);
                    this.x = node.getX();
                    this.y = node.getY();
                    linePath.moveTo(this.x, this.y);
                    selectedList.add(node);
                    isTouching = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isTouching) {
                    // drawPath is rebuilt on each move as the committed segments plus a straight
                    // line from the last node to the finger.
                    drawPath.reset();
                    drawPath.addPath(linePath);
                    drawPath.moveTo(this.x, this.y);
                    drawPath.lineTo(x, y);
                    // Reaching a new node extends the committed path to its centre, and the rubber
                    // band restarts from there.
                    if (node != null) {
                        node.setState(LockPoint.STATE_SELECTED);
                        this.x = node.getX();
                        this.y = node.getY();
                        linePath.lineTo(this.x, this.y);
                        selectedList.add(node);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                isTouching = false;
                // A release with no selected nodes changes nothing. Otherwise the trailing segment
                // to the finger is dropped; for a stroke through nodes 1, 5 and 9 the value is
                // "159".
                if (selectedList.size() > 0) {
                    drawPath.reset();
                    drawPath.addPath(linePath);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedList.size(); i++) {
                        sb.append(selectedList.get(i).getNumber());
                    }
                    // Without a listener the finished path keeps the selected colour.
                    if (unlockListener != null) {
                        if (unlockListener.verify(sb.toString())) {
                            unlockListener.onSuccess(sb.toString());
                            setWholePathState(LockPoint.STATE_TRUE);
                        } else {
                            unlockListener.onFailure();
                            setWholePathState(LockPoint.STATE_FALSE);
                        }
                    }
                }
                break;
        }
        invalidate();
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Colours the line and every node picked in this stroke; nodes outside selectedList keep their
     * state.
     */
    private void setWholePathState(int state) {
        linePaint.setColor(getColorForState(state));
        for (LockPoint node : selectedList) {
            node.setState(state);
        }
    }

    public void setOnUnlockListener(OnUnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }
}
