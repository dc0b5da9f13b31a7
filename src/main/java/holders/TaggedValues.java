package holders;

/**
 * Two values handed on together, with a tag saying what they are and a flag.
 */
public final class TaggedValues {
    public final int tag;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TaggedValues(int tag, Object first, Object second, boolean flag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
