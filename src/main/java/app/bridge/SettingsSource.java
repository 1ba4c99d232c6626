package app.bridge;

/**
 * Settings part of the ad request.
 */
public interface SettingsSource {}
