package app.bridge;

/**
 * Timer part of the ad request.
 */
public interface TimerSource {}
