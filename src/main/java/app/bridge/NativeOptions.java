package app.bridge;

/**
 * Named by the binder interfaces only.
 */
public final class NativeOptions {
}
