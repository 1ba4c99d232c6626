package app.bridge;

/**
 * Clock part of a ServiceBundle.
 */
public interface ClockSource {}
