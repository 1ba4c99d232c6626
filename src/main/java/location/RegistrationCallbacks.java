package location;

/**
 * A listener registration as the service callbacks see it: its current holder, and clear() for
 * when the service drops it.
 */
public interface RegistrationCallbacks {

  l8.ListenerHolder getListenerHolder();

  /**
   * Lets a repeated registration point the existing service callback at a new holder.
   */
  void setListenerHolder(l8.ListenerHolder holder);

  void clear();
}
