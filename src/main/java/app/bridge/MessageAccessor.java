package app.bridge;

/**
 * Read access to a session message.
 */
public interface MessageAccessor {}
