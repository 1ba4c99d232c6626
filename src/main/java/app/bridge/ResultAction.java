package app.bridge;

/**
 * Action that hands a result to a target.
 */
public interface ResultAction {
    /**
     * Unlike RemoteAction, it declares no checked exception for the call.
     */
    void invoke(Object obj);
}
