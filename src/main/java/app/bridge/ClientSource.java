package app.bridge;

/**
 * Client part of the ad request.
 */
public interface ClientSource {}
