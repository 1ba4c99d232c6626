package app.bridge;

/**
 * Config part of a ServiceBundle.
 */
public interface ConfigSource {}
