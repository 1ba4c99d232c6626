package app.bridge;

/**
 * Request part of the ad request.
 */
public interface RequestSource {}
