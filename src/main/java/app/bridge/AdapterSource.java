package app.bridge;

/**
 * Adapter part of the ad request.
 */
public interface AdapterSource {}
