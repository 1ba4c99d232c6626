package app.bridge;

import java.util.Iterator;

public final class JoinUtilsKt {
    /**
     * Passes a CharSequence through as is and calls toString() on anything else; a null part
     * throws.
     */
    public static final CharSequence toCharSequence(Object obj) {
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    /**
     * Appends parts to the given builder with the separator only between items; an empty iterable
     * leaves the builder unchanged, and [a, b] with ", " appends "a, b".
     */
    public static final StringBuilder joinTo(StringBuilder joinTo, Iterable parts, String separator) {
        StringBuilder sb = joinTo;
        String str = separator;
        Iterator it = parts.iterator();
        if (it.hasNext()) {
            sb.append(toCharSequence(it.next()));
            while (it.hasNext()) {
                sb.append((CharSequence) str);
                sb.append(toCharSequence(it.next()));
            }
        }
        return sb;
    }
}
