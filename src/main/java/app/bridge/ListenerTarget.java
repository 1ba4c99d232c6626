package app.bridge;

/**
 * Target of the no-op action.
 */
public interface ListenerTarget {}
