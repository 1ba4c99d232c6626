/*
 * Process-wide cached thread pool that starts threads as needed and reuses idle ones.
 */
package app.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors.
 */
public final class ExecutorPool {
    public static final ExecutorService background = Executors.newCachedThreadPool();
}
