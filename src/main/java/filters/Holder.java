package filters;

/** A link filter: whether a link's URL is one it holds back from the click. */
public interface Holder {
    boolean matches(String url);
}
