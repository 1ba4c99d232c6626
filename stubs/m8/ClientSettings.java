// Stands in for Play services' ClientSettings in the app shrinker's package; nothing here reads it.
package m8;

public final class ClientSettings {
}
