package location;

/**
 * Empty implementation of the v9.e_2 interface.
 */
public final class LocationApiStub implements v9.e_2 {
}
