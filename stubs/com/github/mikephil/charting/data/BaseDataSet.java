// Stand-in for MPAndroidChart's BaseDataSet (library not served): colours, label and value style of a data set.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    protected List<Integer> mColors = new ArrayList<>();
    protected List<Integer> mValueColors = new ArrayList<>();
    private final String mLabel;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected ValueFormatter mValueFormatter;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected boolean mVisible = true;
    protected float mValueTextSize = 17f;
    protected MPPointF mIconsOffset = new MPPointF();

    public BaseDataSet(String label) {
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
    }

    public String getLabel() {
        return mLabel;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // Gives null until a formatter is set, unlike MPAndroidChart, which falls back to its
        // default value formatter.
        return mValueFormatter;
    }

    public void setValueTextColor(int color) {
        mValueColors.clear();
        mValueColors.add(color);
    }

    @Override
    public int getValueTextColor(int index) {
        return mValueColors.get(index % mValueColors.size());
    }

    public void setValueTextSize(float size) {
        // Stores the size as given; MPAndroidChart converts it from dp to pixels first.
        mValueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    @Override
    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
