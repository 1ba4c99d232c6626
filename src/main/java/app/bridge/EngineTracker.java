package app.bridge;

/**
 * Tracks an engine gateway.
 */
public interface EngineTracker {}
