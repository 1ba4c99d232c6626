package app.bridge;

/**
 * Marks the synthetic constructor; never holds anything.
 */
public final class ConstructorMarker {
}
