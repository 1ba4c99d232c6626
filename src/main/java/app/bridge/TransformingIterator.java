/*
 * Iterator that walks a non-null delegate and passes each element through transform() as it is
 * returned; hasNext and remove go straight to the delegate.
 */
package app.bridge;

import java.util.Iterator;
import java.util.Objects;

public abstract class TransformingIterator implements Iterator {
    public final Iterator delegate;

    public TransformingIterator(Iterator delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.delegate.next());
    }

    @Override
    public final void remove() {
        // Removes the delegate's last returned element, so the delegate's own rules on unsupported
        // or repeated removal apply.
        this.delegate.remove();
    }
}
