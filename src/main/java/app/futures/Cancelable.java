package app.futures;

/** Work in progress that can be called off; true when this call cancelled it. */
public interface Cancelable {
    boolean cancel();
}
