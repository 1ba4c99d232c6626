/*
 * Empty base class whose only member is a public no-argument constructor.
 */
package location;

public class ClientBase {

  public ClientBase() {
  }
}
