package app.bridge;

/**
 * Response part of the ad request.
 */
public interface ResponseSource {}
