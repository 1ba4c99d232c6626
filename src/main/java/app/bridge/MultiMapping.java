package app.bridge;

import java.util.Collection;
import java.util.Map;

/**
 * Multimap seen through its entries and its map of key to value collection.
 */
public interface MultiMapping {
    /**
     * One entry per key and value pair, so a key may repeat.
     */
    Collection<Map.Entry<Object, Object>> entries();

    Map<Object, Collection<Object>> asMap();
}
