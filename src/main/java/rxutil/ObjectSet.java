/*
 * Hash set of non-null objects using open addressing with linear probing in a power-of-two table,
 * where a null slot means empty. add and insert do the same work: spread the hash, probe from the
 * home slot, return on an equal element, or else store it and grow once the count reaches three
 * quarters of the table. The compactAfterRemove methods close the hole a removal leaves so later
 * probes do not stop early. They expect the caller to have found the slot.
 */
package rxutil;

/**
 * No-thrills open-addressing hashset that starts small and grows large.
 *
 * <p>Use {@link #add} to add an element.
 */
public final class ObjectSet<T> {

    public Object[] table;

    /** number of elements */
    public int n;

    /** resize threshold */
    public int max;

    /** mask for the table index */
    public int mask;

    /** The load factor of the set. */
    private static final float LOAD_FACTOR = 0.75f;

    /** Magic number used for Knuth's multiplicative hash algorithm. */
    private static final int HASH_CONST = 0x9e3779b9;

    public ObjectSet(int kind) {
        // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, with mask 15 and max 12.
        int capacity = (1 << (32 - Integer.numberOfLeadingZeros(15)));
        mask = capacity - 1;
        max = (int)(capacity * LOAD_FACTOR);
        table = new Object[capacity];
    }

    /** Adds an element unless it is already present. */
    public void add(T item) {
        Object[] tab = table;
        int m = mask;

            // item must not be null, since hashCode is called on it; the XOR folds high bits into
            // the low bits that the mask keeps.
            int h = item.hashCode() * HASH_CONST;
        h ^= h >>> 16;

        // initial slot
        int o = h & m;
        Object curr = tab[o];

        if (curr != null) {
            // element was previously set
            if (curr.equals(item)) {
                return;
            }
            // Masking wraps the probe, so in 16 slots, slot 15 moves to 0. The loop ends because
            // growth at three quarters always leaves an empty slot.
            do {
                o++; // linear probe

                o &= m; // wrap around
                curr = tab[o];
                if (curr == null) {
                    break; // end of probe chain
                }
                if (curr.equals(item)) {
                    return; // element was previously set
                }
            } while (true);
        }

        // insert
        tab[o] = item;

        n++;
        // With 16 slots, the 12th insertion reaches max and doubles the table to 32 slots, with
        // max 24.
        if (n >= max) {
            tab = table;
            int currentSize = tab.length;
            int newSize = currentSize << 1;
            mask = newSize - 1;
            max = (int)(LOAD_FACTOR * newSize);
            int nn = n;
            Object[] temp = new Object[newSize];
            Object curr2;
            int h2;
            do {
                // Scans down from the old table's end, skipping empty slots; nn counts the
                // elements still to move, so the scan stops after the last one.
                while ((curr2 = tab[--currentSize]) == null) {
                }

                h2 = curr2.hashCode() * (HASH_CONST);
                h2 ^= (h2 >>> 16);
                int i2 = h2 & (mask);

                // Each element is probed again in the new table, since its slot depends on the new
                // mask.
                while (temp[i2] != null) {
                    i2++;
                    i2 &= mask;
                }

                temp[i2] = tab[currentSize];
            } while (--nn != 0);
            table = temp;
        }
    }

    public void insert(T item) {
        Object[] tab = table;
        int m = mask;

            int h = item.hashCode() * HASH_CONST;
        h ^= h >>> 16;

        // initial slot
        int o = h & m;
        Object curr = tab[o];

        if (curr != null) {
            // element was previously set
            if (curr.equals(item)) {
                return;
            }
            do {
                o++; // linear probe

                o &= m; // wrap around
                curr = tab[o];
                if (curr == null) {
                    break; // end of probe chain
                }
                if (curr.equals(item)) {
                    return; // element was previously set
                }
            } while (true);
        }

        // insert
        tab[o] = item;

        n++;
        if (n >= max) {
            tab = table;
            int currentSize = tab.length;
            int newSize = currentSize << 1;
            mask = newSize - 1;
            max = (int)(LOAD_FACTOR * newSize);
            int nn = n;
            Object[] temp = new Object[newSize];
            Object curr2;
            int h2;
            do {
                while ((curr2 = tab[--currentSize]) == null) {
                }

                h2 = curr2.hashCode() * (HASH_CONST);
                h2 ^= (h2 >>> 16);
                int i2 = h2 & (mask);

                while (temp[i2] != null) {
                    i2++;
                    i2 &= mask;
                }

                temp[i2] = tab[currentSize];
            } while (--nn != 0);
            table = temp;
        }
    }


    public void compactAfterRemove(int i, int modulo, Object[] tab) {
        // i is the slot just vacated and modulo is the table mask; the scan runs to the next empty
        // slot, and the last hole gets null.
        n--;

        int h;
        int j = i;
        while (true) {
            j++;
            j &= modulo;

            Object item = tab[j];
            if (item == null) {
                tab[i] = null;
                return;
            }
            h = item.hashCode() * HASH_CONST;
            h ^= h >>> 16;
            h &= modulo;
            // An element at j moves back into hole i unless its home h lies cyclically in (i, j].
            // Without wrap, i=3, j=5: h=4 stays, h=2 moves. With wrap, i=14, j=1: h=15 stays, h=13
            // moves.
            if (i <= j ? i >= h || h > j : i >= h && h > j) {
                tab[i] = item;
                i = j;
            }
        }
    }

    public void compactAfterRemoveCopy(int i, int modulo, Object[] tab) {
        n--;

        int h;
        int j = i;
        while (true) {
            j++;
            j &= modulo;

            Object item = tab[j];
            if (item == null) {
                tab[i] = null;
                return;
            }
            h = item.hashCode() * HASH_CONST;
            h ^= h >>> 16;
            h &= modulo;
            if (i <= j ? i >= h || h > j : i >= h && h > j) {
                tab[i] = item;
                i = j;
            }
        }
    }

}
