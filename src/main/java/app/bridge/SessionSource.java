package app.bridge;

/**
 * Session part of the ad request.
 */
public interface SessionSource {}
