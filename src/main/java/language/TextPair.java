/*
 * Immutable pair of strings; the constructor takes left before right.
 */
package language;

public final class TextPair {
    public final String right;
    public final String left;

    public TextPair(String left, String right) {
        this.right = right;
        this.left = left;
    }
}
