package app.bridge;

/**
 * Forwards events to its host.
 */
public final class EventForwarder {
    public final EventHost host;

    /**
     * Keeps the host as given; events go on through its dispatcher.
     */
    public EventForwarder(EventHost host) {
        this.host = host;
    }
}
