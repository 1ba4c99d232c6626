/*
 * Process-wide concurrent map from slot handle to priority; update overwrites any earlier priority
 * stored for that handle.
 */
package app.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Priority of each slot, by handle.
 */
public final class SlotRegistry {
    public static final Map<Integer, Integer> priorities = new ConcurrentHashMap<>();

    public static void update(int handle, int priority) {
        priorities.put(handle, priority);
    }
}
