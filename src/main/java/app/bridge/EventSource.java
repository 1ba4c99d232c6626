package app.bridge;

/**
 * Event part of the ad request.
 */
public interface EventSource {}
