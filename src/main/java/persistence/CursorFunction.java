package persistence;

/** Reads a result out of a cursor (the cursor is closed by the caller). */
public interface CursorFunction {
    Object apply(Object cursor);
}
