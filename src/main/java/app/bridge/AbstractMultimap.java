/*
 * Base for a multimap that builds its key set, entry collection and map-of-collections view on
 * first request and keeps each in a field, leaving the building to subclasses. Equality, hash code
 * and string form all go through asMap(), so two MultiMapping instances compare equal exactly when
 * their asMap() views are equal, whatever their concrete classes.
 */
package app.bridge;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements MultiMapping {
    /**
     * Lazily filled caches, null until the matching accessor first runs; being transient, they
     * come back null after deserialization and are rebuilt on next access.
     */
    public transient Set<Object> keySet;
    public transient Collection<Map.Entry<Object, Object>> entries;
    public transient Map<Object, Collection<Object>> map;

    public abstract Collection<Map.Entry<Object, Object>> createEntries();

    public abstract Iterator<Map.Entry<Object, Object>> entryIterator();

    public abstract Map<Object, Collection<Object>> createAsMap();

    public abstract Set<Object> createKeySet();

    public final Set<Object> keySet() {
        Set<Object> set = this.keySet;
        if (set != null) {
            return set;
        }
        Set<Object> created = createKeySet();
        this.keySet = created;
        return created;
    }

    @Override
    public final Collection<Map.Entry<Object, Object>> entries() {
        Collection<Map.Entry<Object, Object>> collection = this.entries;
        if (collection != null) {
            return collection;
        }
        Collection<Map.Entry<Object, Object>> created = createEntries();
        this.entries = created;
        return created;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only the asMap() views are compared, so no other state a subclass holds affects
        // equality.
        if (obj instanceof MultiMapping) {
            return asMap().equals(((MultiMapping) obj).asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }

    @Override
    public final Map<Object, Collection<Object>> asMap() {
        Map<Object, Collection<Object>> current = this.map;
        if (current != null) {
            return current;
        }
        Map<Object, Collection<Object>> created = createAsMap();
        this.map = created;
        return created;
    }
}
