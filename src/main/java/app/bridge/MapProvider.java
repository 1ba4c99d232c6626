/*
 * Holds a read-only view of the given map; the view reflects later changes to the source but
 * rejects writes.
 */
package app.bridge;

import java.util.Collections;
import java.util.Map;

public abstract class MapProvider implements InstanceFactory {
    public final Map map;

    public MapProvider(Map source) {
        this.map = Collections.unmodifiableMap(source);
    }

    public final Map getMap() {
        return this.map;
    }
}
