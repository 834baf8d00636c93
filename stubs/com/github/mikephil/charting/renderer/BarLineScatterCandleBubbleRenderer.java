// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleRenderer (library not served): the visible x range.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** The index range of a data set's entries that is drawn: here always all of them. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineDataProvider chart, IDataSet<?> dataSet) {
            min = 0;
            // The chart argument is ignored; MPAndroidChart narrows the range to the visible x
            // values and the animation phase.
            max = Math.max(0, dataSet.getEntryCount() - 1);
            range = max - min;
        }
    }
}
