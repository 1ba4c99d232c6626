package app.bridge;

/**
 * Sdk part of the ad request.
 */
public interface SdkSource {}
