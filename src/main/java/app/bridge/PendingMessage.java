package app.bridge;

/**
 * Message waiting for delivery; statuses -1 and 1 mean it has settled.
 */
public interface PendingMessage {
    /**
     * -1 and 1 mean settled; any other status is still pending.
     */
    int getStatus();

    void reject();
}
