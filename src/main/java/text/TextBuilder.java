package text;

/** Builds a text piece by piece; buffer holds what was appended. */
public final class TextBuilder {
    public final StringBuilder buffer = new StringBuilder();

    public TextBuilder append(Object part) {
        buffer.append(part);
        return this;
    }
}
