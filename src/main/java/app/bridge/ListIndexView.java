/*
 * Cursor over a FixedList: the bound is the list size taken at construction, and values are read
 * from the list.
 */
package app.bridge;

public final class ListIndexView extends IndexedCursor {
    public final FixedList list;

    public ListIndexView(FixedList list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object valueAt(int index) {
        return this.list.get(index);
    }
}
