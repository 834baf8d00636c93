package unnamed;

public class Bounds {

    public int marginTop;
    public int top;
    public int right;
    public int marginRight;
    public int marginLeft;
    public int left;
    public int bottom;
    public int marginBottom;

    public int getCenterX() {
        return left + getWidth() / 2;
    }

    public int getWidth() {
        return right - left;
    }
}
