package app.bridge;

/**
 * Provider that makes the clock part directly.
 */
public interface ClockModule extends InstanceProvider {
    /**
     * Returns the clock part already typed, besides the untyped get.
     */
    ClockSource provide();
}
