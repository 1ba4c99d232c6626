package app.bridge;

/**
 * Callback passed along with a dispatched event.
 */
public interface EventCallback {}
