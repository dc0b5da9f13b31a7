package text;

/**
 * Text built up part by part (an address line, a roman numeral). builder and buffer are the same
 * StringBuilder; the text itself can be set on a TextView as it is.
 */
public final class AddressBuilder implements CharSequence {
    public final StringBuilder builder = new StringBuilder();
    public final StringBuilder buffer = builder;

    /** Appends the text as it is; null appends "null", as StringBuilder does. */
    public void append(String part) {
        builder.append(part);
    }

    /** Appends one part of an address; callers add their own separators. */
    public void appendPart(String part) {
        builder.append(part);
    }

    /** The same, under the name the vedic luck birth dialog uses. */
    public void appendText(String part) {
        builder.append(part);
    }

    @Override
    public boolean isEmpty() {
        return builder.length() == 0;
    }

    @Override
    public int length() {
        return builder.length();
    }

    @Override
    public char charAt(int index) {
        return builder.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return builder.subSequence(start, end);
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
