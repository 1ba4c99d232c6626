package client;

/**
 * Listener for events.
 */
public interface EventListener {}
