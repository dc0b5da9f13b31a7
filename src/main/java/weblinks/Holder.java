package weblinks;

/**
 * Told of a tapped link in a linkified text; true when the tap was handled (the text's own link
 * handling is then skipped).
 */
public interface Holder {
    boolean onLinkClicked(String url);
}
