/*
 * Read-only list iterator that keeps one cursor between elements and leaves element lookup to
 * subclasses through valueAt.
 */
package app.bridge;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * List iterator over indexes 0 until size, starting at the given position; values come from valueAt.
 * It cannot change the list.
 */
public abstract class IndexedCursor implements ListIterator {
    public final int size;
    /**
     * The cursor sits between elements: next reads at position and then moves right, and previous
     * moves left and then reads, so next followed by previous returns the same element twice.
     */
    public int position;

    public IndexedCursor(int size, int position) {
        this.size = size;
        this.position = position;
    }

    public abstract Object valueAt(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: at position 2, valueAt(2) is returned and position becomes 3.
        return valueAt(this.position++);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement mirrors next: from position 3, position becomes 2 and valueAt(2) is
        // returned.
        return valueAt(--this.position);
    }

    @Override
    public final int previousIndex() {
        // This is -1 at the start, as ListIterator requires.
        return this.position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
