/*
 * Appends the string form of each element to a StringBuilder, putting the separator only between
 * elements.
 */
package app.bridge;

import java.util.Iterator;

public final class JoinUtilsKt {
    public static final CharSequence toCharSequence(Object obj) {
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        // A null element throws NullPointerException here.
        return obj.toString();
    }

    public static final StringBuilder joinTo(StringBuilder builder, Iterable parts, String separator) {
        Iterator it = parts.iterator();
        // Writing the first element before the loop keeps a separator from leading: for [a, b, c]
        // with ", " the result is "a, b, c", and an empty iterable appends nothing.
        if (it.hasNext()) {
            builder.append(toCharSequence(it.next()));
            while (it.hasNext()) {
                builder.append(separator);
                builder.append(toCharSequence(it.next()));
            }
        }
        return builder;
    }
}
