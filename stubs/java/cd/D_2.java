// Stand-in for Ion's Response (koush Ion, not served): the failure of a load (a) and its result (b).
package cd;

public final class D_2<T> {

    public final Exception a;
    public final T b;

    public D_2(Exception a, T b) {
        this.a = a;
        this.b = b;
    }
}
