/*
 * Records a copy of an AdItem list together with an index and an enabled flag, so item states can
 * be compared. Equality and hashing use only the list contents and the flag, so two snapshots that
 * differ only in index compare equal.
 */
package unnamed;

import com.xm.bk.common.ad.model.bean.AdBean.AdItem;

import java.util.ArrayList;
import java.util.List;

final class ItemSnapshot {

    private final List<AdItem> items;
    private final int index;
    private final boolean enabled;

    ItemSnapshot(List<AdItem> oldItems, int newIndex, boolean enabled) {
        // Copies the list so later changes to oldItems do not alter the snapshot; the AdItem
        // objects themselves are still shared.
        items = new ArrayList<>(oldItems);
        index = newIndex;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ItemSnapshot)) {
            return false;
        }
        ItemSnapshot that = (ItemSnapshot) obj;
        return this.items.equals(that.getItems()) && this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(enabled).hashCode();
    }

    List<AdItem> getItems() {
        return items;
    }

    int getIndex() {
        return index;
    }

    /**
     * Compares only the list, ignoring both enabled and index.
     */
    boolean equalsItems(List<AdItem> otherItems) {
        return items.equals(otherItems);
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }

}
