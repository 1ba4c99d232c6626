// Stands in for Play services' RegistrationMethods under the app shrinker's name: a listener's
// holder with the calls that register and unregister it.
package l8;

public final class n_2 {

  public final o_2 register;
  public final o_2 unregister;
  public final i_2<?> holder;

  private n_2(a_2 builder) {
    register = builder.register;
    unregister = builder.unregister;
    holder = builder.holder;
  }

  public static a_2 a() {
    return new a_2();
  }

  public static final class a_2 {
    private o_2 register;
    private o_2 unregister;
    private i_2<?> holder;

    public a_2 b(o_2 call) {
      register = call;
      return this;
    }

    public a_2 d(o_2 call) {
      unregister = call;
      return this;
    }

    public a_2 e(i_2<?> holder) {
      this.holder = holder;
      return this;
    }

    /** setMethodKey: the key only labels the call in the real client's logs. */
    public a_2 c(int methodKey) {
      return this;
    }

    public n_2 a() {
      return new n_2(this);
    }
  }
}
