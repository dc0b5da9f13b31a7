package app.reactive;

/** Receives a source's items, then its completion. */
public interface ItemEmitter<T> {
    void emit(T item);

    void complete();
}
