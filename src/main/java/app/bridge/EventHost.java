/*
 * Wraps one Dispatcher that takes an event id, its source and a callback; dispatcherOf reads that
 * same field from outside.
 */
package app.bridge;

/**
 * Host whose dispatcher sends events on.
 */
public final class EventHost {
    public final Dispatcher dispatcher;

    public EventHost(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static Dispatcher dispatcherOf(EventHost host) {
        return host.dispatcher;
    }

    public interface Dispatcher {
        void dispatch(int id, SourceId source, EventCallback callback);
    }
}
