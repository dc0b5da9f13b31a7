package tostring;

/** A node of a toString builder's value list: a value and the next node (the head holds none). */
public final class ValueHolder {
    public final int kind;
    public final boolean omitNull;
    public Object value;
    public Object next;

    public ValueHolder(int kind, boolean omitNull) {
        this.kind = kind;
        this.omitNull = omitNull;
    }
}
