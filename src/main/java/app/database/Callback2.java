package app.database;

/** Told when a store operation fails. */
public interface Callback2 {
    void onFailure(Exception exception);
}
