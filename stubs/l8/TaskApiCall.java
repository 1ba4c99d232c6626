// Stands in for Play services' TaskApiCall in the app shrinker's package: one write call.
package l8;

public final class TaskApiCall {

  public final RemoteCall call;

  private TaskApiCall(RemoteCall call) {
    this.call = call;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RemoteCall call;

    public Builder run(RemoteCall call) {
      this.call = call;
      return this;
    }

    /** The key only labels the call in the real client's logs. */
    public Builder setMethodKey(int methodKey) {
      return this;
    }

    public TaskApiCall build() {
      // Play services rejects an unset call.
      return new TaskApiCall(call);
    }
  }
}
