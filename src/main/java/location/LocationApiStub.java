package location;

/**
 * Empty implementation of the v9.LocationApi interface.
 */
public final class LocationApiStub implements v9.LocationApi {
}
