/*
 * Holds a barcode's code, its bounds array and two points built from the left and right
 * x-coordinates at one shared y. Equality and hashing use the code alone, so two locations with
 * the same code collapse into one entry in hash-based collections.
 */
package unnamed;

import com.google.zxing.ResultPoint;

/**
 * 条形码的位置，包括坐标和边界范围
 */
public final class BarcodeLocation {
    private final int code;
    private final int[] bounds;
    private final ResultPoint[] points;

    /**
     * @param code   编码
     * @param bounds 范围
     * @param left   左侧横坐标
     * @param right  右侧横坐标
     * @param top    纵坐标
     */
    public BarcodeLocation(int code, int[] bounds, int left, int right,int top) {
        this.code = code;
        this.bounds = bounds;

        // Both points share the top y, so they mark a horizontal segment: left 10, right 90, top 5
        // gives (10,5) and (90,5).
        this.points = new ResultPoint[]{
                new ResultPoint(left, top),
                new ResultPoint(right, top)
        };
    }

    @Override
    public boolean equals(Object anObject) {

        if (!(anObject instanceof BarcodeLocation))
            return false;

        BarcodeLocation other = ((BarcodeLocation) anObject);

        // Bounds and points are ignored here, matching hashCode.
        return this.code == other.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    /**
     * @return 坐标点
     */
    public ResultPoint[] getPoints() {
        return this.points;
    }

    /**
     * @return 范围
     */
    public int[] getBounds() {
        return this.bounds;
    }

    /**
     * @return 编码
     */
    public int getCode() {
        return this.code;
    }
}
