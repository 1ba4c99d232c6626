package app.bridge;

/**
 * Output side of a store.
 */
public interface StoreOutput {}
