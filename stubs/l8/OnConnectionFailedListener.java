// Stands in for Play services' OnConnectionFailedListener in the app shrinker's package; nothing
// here reports a failed connection, so it has no members.
package l8;

public interface OnConnectionFailedListener {
}
