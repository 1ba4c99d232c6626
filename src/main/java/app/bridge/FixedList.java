package app.bridge;

/**
 * List of a fixed set of values, read by index.
 */
public final class FixedList {
    public final Object[] values;

    /**
     * Keeps the varargs array itself; get throws for an index outside 0 until size.
     */
    public FixedList(Object... values) {
        this.values = values;
    }

    public final int size() {
        return this.values.length;
    }

    public final Object get(int index) {
        return this.values[index];
    }
}
