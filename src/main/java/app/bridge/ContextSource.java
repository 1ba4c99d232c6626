package app.bridge;

/**
 * Context part of the ad request.
 */
public interface ContextSource {}
