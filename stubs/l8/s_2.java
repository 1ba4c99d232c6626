// Stands in for Play services' TaskApiCall under the app shrinker's name: one write call.
package l8;

public final class s_2 {

  public final o_2 call;

  private s_2(o_2 call) {
    this.call = call;
  }

  public static a_2 a() {
    return new a_2();
  }

  public static final class a_2 {
    private o_2 call;

    public a_2 b(o_2 call) {
      this.call = call;
      return this;
    }

    /** setMethodKey: the key only labels the call in the real client's logs. */
    public a_2 e(int methodKey) {
      return this;
    }

    public s_2 a() {
      return new s_2(call);
    }
  }
}
