package location;

public final class ObjectUtil extends ClientBase {

  /**
   * Null-safe equality: both null gives true, and only the first is null gives false.
   */
  public static boolean objectsEqual(Object v1, Object v2) {
    boolean equal = false;
    if (v1 == v2) {
      ;
    } else {
      if (v1 == null) {
        return equal;
      }

      if (!v1.equals(v2)) {
        return false;
      }
    }

    return true;
  }
}
