package app.bridge;

/**
 * Takes an event listener.
 */
public interface ListenerSink {
    /**
     * The listener type comes from the client package, not from app.bridge.
     */
    void setListener(client.EventListener listener);
}
