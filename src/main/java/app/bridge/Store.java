package app.bridge;

/**
 * Named store.
 */
public interface Store {}
