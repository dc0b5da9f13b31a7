package app.components;

/**
 * Names a dependency by its type and, where several of one type stand, by a qualifier class (keys of one type and
 * qualifier are equal).
 */
public final class DependencyKey {
    public final Class<?> type;
    public final Class<?> qualifier;

    private DependencyKey(Class<?> type) {
        this(null, type);
    }

    public DependencyKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static DependencyKey of(Class<?> type) {
        return new DependencyKey(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DependencyKey && ((DependencyKey) other).type.equals(type)
                && java.util.Objects.equals(((DependencyKey) other).qualifier, qualifier);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + java.util.Objects.hashCode(qualifier);
    }

    @Override
    public String toString() {
        return qualifier == null ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
