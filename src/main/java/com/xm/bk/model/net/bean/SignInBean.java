/*
 * Serializable holder of sign-in state: whether today's sign-in happened, a day count, and
 * integral values for the current total, the amount added, the amount redeemed and a minimum. The
 * fields are primitives with no checks, so missing values read as 0 or false. No relation between
 * the values is enforced, such as integral being at least minIntegral.
 */
package com.xm.bk.model.net.bean;

import java.io.Serializable;

public class SignInBean implements Serializable {

    private boolean daySign;
    private int days;
    private int integral;
    private int integralAdd;
    private int integralRedeem;
    private int minIntegral;

    public int getDays() {
        return days;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIntegralAdd() {
        return integralAdd;
    }

    public int getIntegralRedeem() {
        return integralRedeem;
    }

    public int getMinIntegral() {
        return minIntegral;
    }

    public boolean isDaySign() {
        return daySign;
    }

    public void setDaySign(boolean daySign) {
        this.daySign = daySign;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIntegralAdd(int integralAdd) {
        this.integralAdd = integralAdd;
    }

    public void setIntegralRedeem(int integralRedeem) {
        this.integralRedeem = integralRedeem;
    }

    public void setMinIntegral(int minIntegral) {
        this.minIntegral = minIntegral;
    }

}
