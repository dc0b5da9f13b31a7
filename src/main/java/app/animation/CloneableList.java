/*
 * Copies an object field by field, then gives the copy a fresh list holding the same elements, so
 * adding or removing items on the copy does not reach the source.
 */
package app.animation;

import java.util.ArrayList;

public abstract class CloneableList implements Cloneable {
    public ArrayList items;

    public final CloneableList copy() {
        try {
            CloneableList cloneable = (CloneableList) super.clone();
            ArrayList items = this.items;
            if (items != null) {
                cloneable.items = new ArrayList<>();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    cloneable.items.add(items.get(i));
                }
            }
            return cloneable;
        } catch (CloneNotSupportedException e) {
            // Unreachable, because the class implements Cloneable.
            throw new AssertionError();
        }
    }
}
