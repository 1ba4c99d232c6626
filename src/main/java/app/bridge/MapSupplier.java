package app.bridge;

import java.util.Map;

/**
 * Supplies the maps a multimap keeps its keys in.
 */
public abstract class MapSupplier {
    /**
     * Each map holds one multimap's keys; return a new one per call.
     */
    public abstract Map createMap();
}
