/*
 * Holds one node of the lock pattern grid: its number, its pixel centre and a state code that
 * LockView maps to a colour.
 */
package com.xm.bk.user.ui.widgets.lockview;

public class LockPoint {

    public static final int STATE_NORMAL = 1;
    public static final int STATE_SELECTED = 2;
    public static final int STATE_TRUE = 3;
    public static final int STATE_FALSE = 4;

    private int number;

    /**
     * Expected to be one of the four STATE constants; LockView draws any other value in the normal
     * colour.
     */
    private int state;

    private int x;
    private int y;

    public LockPoint() {
    }

    public int getNumber() {
        return number;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public LockPoint(int number, int x, int y, int state) {
        this.number = number;
        this.x = x;
        this.y = y;
        this.state = state;
    }
}
