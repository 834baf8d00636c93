/*
 * Pairs x and y coordinates with a fixed BarcodeLocation payload and a counter that starts at zero
 * and rises by one per incrementCounter call.
 */
package unnamed;

import androidx.annotation.NonNull;

final class CounterItem extends Coordinates {

    @NonNull
    private final BarcodeLocation mBarcodeLocation;
    private int mCounter;

    CounterItem(final int x, final int y, @NonNull final BarcodeLocation barcodeLocation) {
        super(x, y);
        this.mBarcodeLocation = barcodeLocation;
    }

    void incrementCounter() {
        mCounter++;
    }

    int getCounter() {
        return mCounter;
    }

    @NonNull
    BarcodeLocation getPayload() {
        return mBarcodeLocation;
    }

}
