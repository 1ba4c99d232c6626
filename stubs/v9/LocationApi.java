// Stands in for a Play services location API interface in the app shrinker's package; the
// project's LocationApiStub implements none of its members.
package v9;

public interface LocationApi {
}
