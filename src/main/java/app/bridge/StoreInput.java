package app.bridge;

/**
 * Input side of a store.
 */
public interface StoreInput {}
