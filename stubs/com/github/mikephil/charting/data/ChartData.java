// Stand-in for MPAndroidChart's ChartData (library not served): the data sets one chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public int[] getColors() {
        int[] colors = new int[getEntryCount()];
        int i = 0;
        for (T set : mDataSets) {
            for (int j = 0; j < set.getEntryCount(); j++) colors[i++] = set.getColor(j);
        }
        return colors;
    }

    public void setValueTextSize(float size) {
        // Casts each set to BaseDataSet, so an IDataSet of another class throws
        // ClassCastException; MPAndroidChart calls this through IDataSet.
        for (T set : mDataSets) ((BaseDataSet<?>) set).setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) ((BaseDataSet<?>) set).setValueTextColor(color);
    }
}
