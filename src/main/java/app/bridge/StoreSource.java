package app.bridge;

/**
 * Store part of the ad request.
 */
public interface StoreSource {}
