package app.bridge;

/**
 * Storage part of a ServiceBundle.
 */
public interface StorageSource {}
