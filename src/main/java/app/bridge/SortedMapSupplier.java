/*
 * Supplies a new, empty TreeMap ordered by the stored comparator on each call; a null comparator
 * means natural key order.
 */
package app.bridge;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class SortedMapSupplier extends MapSupplier {
    public final Comparator comparator;

    public SortedMapSupplier(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final Map createMap() {
        return new TreeMap(this.comparator);
    }
}
