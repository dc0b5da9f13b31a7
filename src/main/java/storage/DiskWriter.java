package storage;

import chat.ReadMessage;

/**
 * Names the key each value is stored under when one cache is copied into another. Kind 2 keys the
 * chat read queue's messages by their chat number.
 */
public final class DiskWriter {
    public final int kind;

    public DiskWriter(int kind) {
        this.kind = kind;
    }

    public Object keyOf(Object value) {
        if (kind == 2) {
            return ((ReadMessage) value).chatNumber;
        }
        throw new IllegalStateException("no key for cache values of kind " + kind);
    }
}
