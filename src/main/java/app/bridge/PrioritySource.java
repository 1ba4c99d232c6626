package app.bridge;

/**
 * Gives the current priority.
 */
public interface PrioritySource {
    /**
     * Read on each call; the value may change between calls.
     */
    int priority();
}
