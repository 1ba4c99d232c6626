package app.bridge;

/**
 * Slot of a task in the SlotRegistry.
 */
public final class TaskSlot {
    public final int handle;

    /**
     * handle is the key this task uses in SlotRegistry.priorities.
     */
    public TaskSlot(int handle) {
        this.handle = handle;
    }
}
