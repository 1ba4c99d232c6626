package app.bridge;

/**
 * Executor part of a ServiceBundle.
 */
public interface ExecutorSource {}
