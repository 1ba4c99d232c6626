package client;

/**
 * Named by the binder interfaces only.
 */
public final class LoadRequest {
}
