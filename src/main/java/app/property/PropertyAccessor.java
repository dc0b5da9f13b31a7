package app.property;

/**
 * A named property of an object that an animation reads and writes; each subclass says which
 * property, by its own id.
 */
public abstract class PropertyAccessor {
    public final String name;

    public PropertyAccessor(String name) {
        this.name = name;
    }

    public abstract Object get(Object obj);

    public abstract void set(Object obj, Integer value);
}
