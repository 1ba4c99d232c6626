/*
 * Runnable that reads the source's priority when it runs, not when built, and records it against
 * the slot's handle in SlotRegistry.
 */
package app.bridge;

public final class PriorityTask implements Runnable {
    public final PrioritySource source;
    public final TaskSlot slot;

    public PriorityTask(PrioritySource source, TaskSlot slot, byte[] marker) {
        this.source = source;
        this.slot = slot;
    }

    @Override
    public final void run() {
        int priority = this.source.priority();
        SlotRegistry.update(this.slot.handle, priority);
    }
}
