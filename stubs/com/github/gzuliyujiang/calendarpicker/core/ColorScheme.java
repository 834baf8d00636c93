// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import android.graphics.Color;

import java.io.Serializable;

/** Colours of the calendar parts; each setter returns the scheme. */
public class ColorScheme implements Serializable {
    private int weekTextColor = Color.DKGRAY;
    private int weekBackgroundColor = Color.TRANSPARENT;
    private int monthTitleTextColor = Color.BLACK;
    private int monthTitleBackgroundColor = Color.TRANSPARENT;
    private int monthBackgroundColor = Color.WHITE;
    private int monthDividerColor = Color.LTGRAY;
    private int dayNormalTextColor = Color.BLACK;
    private int dayInvalidTextColor = Color.LTGRAY;
    private int daySelectTextColor = Color.WHITE;
    private int dayNormalBackgroundColor = Color.TRANSPARENT;
    private int dayInvalidBackgroundColor = Color.TRANSPARENT;
    private int daySelectBackgroundColor = Color.rgb(0x2E, 0x7D, 0x32);

    public ColorScheme weekTextColor(int color) {
        weekTextColor = color;
        return this;
    }

    public int weekTextColor() {
        return weekTextColor;
    }

    public ColorScheme weekBackgroundColor(int color) {
        weekBackgroundColor = color;
        return this;
    }

    public int weekBackgroundColor() {
        return weekBackgroundColor;
    }

    public ColorScheme monthTitleTextColor(int color) {
        monthTitleTextColor = color;
        return this;
    }

    public int monthTitleTextColor() {
        return monthTitleTextColor;
    }

    public ColorScheme monthTitleBackgroundColor(int color) {
        monthTitleBackgroundColor = color;
        return this;
    }

    public int monthTitleBackgroundColor() {
        return monthTitleBackgroundColor;
    }

    public ColorScheme monthBackgroundColor(int color) {
        monthBackgroundColor = color;
        return this;
    }

    public int monthBackgroundColor() {
        return monthBackgroundColor;
    }

    public ColorScheme monthDividerColor(int color) {
        monthDividerColor = color;
        return this;
    }

    public int monthDividerColor() {
        return monthDividerColor;
    }

    public ColorScheme dayNormalTextColor(int color) {
        dayNormalTextColor = color;
        return this;
    }

    public int dayNormalTextColor() {
        return dayNormalTextColor;
    }

    public ColorScheme dayInvalidTextColor(int color) {
        dayInvalidTextColor = color;
        return this;
    }

    public int dayInvalidTextColor() {
        return dayInvalidTextColor;
    }

    public ColorScheme daySelectTextColor(int color) {
        daySelectTextColor = color;
        return this;
    }

    public int daySelectTextColor() {
        return daySelectTextColor;
    }

    public ColorScheme dayNormalBackgroundColor(int color) {
        dayNormalBackgroundColor = color;
        return this;
    }

    public int dayNormalBackgroundColor() {
        return dayNormalBackgroundColor;
    }

    public ColorScheme dayInvalidBackgroundColor(int color) {
        dayInvalidBackgroundColor = color;
        return this;
    }

    public int dayInvalidBackgroundColor() {
        return dayInvalidBackgroundColor;
    }

    public ColorScheme daySelectBackgroundColor(int color) {
        daySelectBackgroundColor = color;
        return this;
    }

    public int daySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }
}
