// Stands in for Play services' ClientSettings under the app shrinker's name; nothing here reads it.
package m8;

public final class c_2 {
}
