/*
 * Timeout runnable that, under the owner gateway's lock, rejects a pending message whose status is
 * neither -1 nor 1, logs that, and releases the engine handle.
 */
package app.bridge;

public final class MessageTimeoutTask implements Runnable {
    public final PendingMessage message;
    public final EngineHandle handle;
    public final EngineGateway owner;

    public MessageTimeoutTask(EngineGateway owner, PendingMessage message, EngineHandle handle) {
        this.owner = owner;
        this.message = message;
        this.handle = handle;
    }

    @Override
    public final void run() {
        synchronized (EngineGateway.lockOf(this.owner)) {
            if (this.message.getStatus() != -1 && this.message.getStatus() != 1) {
                this.message.reject();
                // Release is queued to the background executor rather than run while holding the
                // gateway lock.
                ExecutorPool.background.execute(() -> this.handle.release());
                util.LogUtil.log("Could not receive loaded message in a timely manner. Rejecting.");
            }
        }
    }
}
