package app.bridge;

/**
 * Named by the binder interfaces only.
 */
public interface RequestConfigListener {}
