package Qi;

/** Event values as the live screens report them: an option's name without surrounding blanks. */
public final class h {

    private h() {}

    public static String l(String value) {
        return value == null ? "" : value.trim();
    }
}
