// Stands in for Play services' OnConnectionFailedListener under the app shrinker's name; nothing
// here reports a failed connection, so it has no members.
package l8;

public interface l_2 {
}
