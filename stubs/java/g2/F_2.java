// Stand-in for Play Core's preconditions helper (minified): j(value) throws NullPointerException for null, else returns it.
package g2;

public final class F_2 {
    private F_2() {
    }

    public static <T> T j(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
