// Stands in for a Play services location API interface under the app shrinker's name; the
// project's LocationApiStub implements none of its members.
package v9;

public interface e_2 {
}
