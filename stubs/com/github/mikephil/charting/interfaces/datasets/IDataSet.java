// Stand-in for MPAndroidChart's IDataSet (library not served): the members the app and this stand-in read.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getColor();

    int getColor(int index);

    boolean isVisible();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    int getValueTextColor(int index);

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();

    YAxis.AxisDependency getAxisDependency();
}
