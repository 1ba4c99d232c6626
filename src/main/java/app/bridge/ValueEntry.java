package app.bridge;

/**
 * A value with its state.
 */
public interface ValueEntry {
    /**
     * State of the held value, read apart from the value itself.
     */
    HolderState state();

    Object value();
}
