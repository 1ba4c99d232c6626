package app.bridge;

/**
 * Network part of a ServiceBundle.
 */
public interface NetworkSource {}
