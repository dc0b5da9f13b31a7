package rxutil;

/** Append-only list that stores elements in linked arrays of five slots; the last slot links to the next array. */
public final class ChunkedBuffer {

    public final Object[] head;

    public Object[] tail;

    public int index;

    public ChunkedBuffer(int kind) {
        this.head = new Object[5];
        tail = head;
    }

    public void add(Object element) {
        // Slot 4 is kept for the link to the next array, so each array holds at most four elements
        // before a new one is chained on.
        if (index == 4) {
            Object[] b = new Object[5];
            tail[4] = b;
            tail = b;
            index = 0;
        }
        tail[index] = element;
        index++;
    }

    public void append(Object element) {
        if (index == 4) {
            Object[] b = new Object[5];
            tail[4] = b;
            tail = b;
            index = 0;
        }
        tail[index] = element;
        index++;
    }

}
