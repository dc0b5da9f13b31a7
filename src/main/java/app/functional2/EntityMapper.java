package app.functional2;

/** Maps one stored entity (a row cursor, a record) to its model. */
public interface EntityMapper {
    Object apply(Object obj);
}
