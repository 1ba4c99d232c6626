package app.bridge;

/**
 * Configuration of an engine gateway.
 */
public interface EngineConfig {}
