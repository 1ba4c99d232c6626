package app.bridge;

/**
 * Identifies the source of an event.
 */
public interface SourceId {}
