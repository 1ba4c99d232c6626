/*
 * Pairs a fixed value with a mutable state; the value never changes after construction, while the
 * state can be replaced through the static setState.
 */
package app.bridge;

public final class ValueHolder implements ValueEntry {
    public final Object value;
    public HolderState state;

    public ValueHolder(Object value, HolderState state) {
        this.value = value;
        this.state = state;
    }

    public static void setState(ValueHolder holder, HolderState state) {
        holder.state = state;
    }

    @Override
    public final HolderState state() {
        return this.state;
    }

    @Override
    public final Object value() {
        return this.value;
    }
}
