// Stands in for Play services' RegistrationMethods in the app shrinker's package: a listener's
// holder with the calls that register and unregister it.
package l8;

public final class RegistrationMethods {

  public final RemoteCall register;
  public final RemoteCall unregister;
  public final ListenerHolder<?> holder;

  private RegistrationMethods(Builder builder) {
    register = builder.register;
    unregister = builder.unregister;
    holder = builder.holder;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RemoteCall register;
    private RemoteCall unregister;
    private ListenerHolder<?> holder;

    public Builder register(RemoteCall call) {
      register = call;
      return this;
    }

    public Builder unregister(RemoteCall call) {
      unregister = call;
      return this;
    }

    public Builder withHolder(ListenerHolder<?> holder) {
      this.holder = holder;
      return this;
    }

    /** The key only labels the call in the real client's logs. */
    public Builder setMethodKey(int methodKey) {
      return this;
    }

    public RegistrationMethods build() {
      // An unset call or holder passes here; Play services' build rejects it.
      return new RegistrationMethods(this);
    }
  }
}
