/*
 * Plain, non-binder callback receiving a single result.
 */
package app.bridge;

public interface ResultCallback {
    void onResult(client.ResultInfo info);
}
