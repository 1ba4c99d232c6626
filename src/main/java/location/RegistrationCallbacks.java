package location;

/**
 * A listener registration as the service callbacks see it: its current holder, and clear() for
 * when the service drops it.
 */
public interface RegistrationCallbacks {

  l8.i_2 getListenerHolder();

  void setListenerHolder(l8.i_2 holder);

  void clear();
}
