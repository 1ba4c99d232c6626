/*
 * Null-tolerant equality: the same reference or two nulls are equal, a null first argument is not,
 * and otherwise equals decides.
 */
package location;

public final class ObjectUtil extends ClientBase {

  public static boolean objectsEqual(Object v1, Object v2) {
    if (v1 != v2) {
      if (v1 == null) {
        return false;
      }

      // v1 is non-null here, and by the equals contract v1.equals(null) returns false.
      if (!v1.equals(v2)) {
        return false;
      }
    }

    return true;
  }
}
