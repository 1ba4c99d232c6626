package location;

import com.google.android.gms.tasks.Continuation;

/**
 * The continuation LocationClient runs inline after a removal: the removal's result is dropped.
 */
public final class DirectExecutor {

  /**
   * Returns null without reading the task, so a failed removal is not rethrown.
   */
  public static final Continuation<Boolean, Void> executor = task -> null;
}
