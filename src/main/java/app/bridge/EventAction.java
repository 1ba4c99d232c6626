package app.bridge;

/**
 * Action run on a target.
 */
public interface EventAction {
    /**
     * Takes the target as Object; each implementation decides its type.
     */
    void invoke(Object obj);
}
