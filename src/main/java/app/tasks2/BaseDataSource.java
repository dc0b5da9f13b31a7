package app.tasks2;

import app.callbacks2.Consumer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Common base of the SDK's presenters and event sources.
 *
 * <p>A presenter is built from its view: delegate and viewReference then hold the same weak
 * reference to that view, so the presenter never keeps it alive.
 *
 * <p>An event source is built from a size (a limit or capacity hint): delegate then holds its
 * observers, each mapped to the subscription that removes it, and dispatchEvent hands an event to
 * every observer.
 */
public class BaseDataSource {
    /** The size an event source was built with; 0 for a presenter. */
    public int maxSize;
    public Object delegate;
    public Object viewReference;

    public BaseDataSource(int size) {
        this.maxSize = size;
        this.delegate = new ConcurrentHashMap<Object, Object>();
    }

    public BaseDataSource(Object view) {
        WeakReference<Object> reference = new WeakReference<>(view);
        this.delegate = reference;
        this.viewReference = reference;
    }

    public void setMaxSize(int size) {
        this.maxSize = size;
    }

    /** Gives the event to each current observer; none when this is a presenter. */
    public void dispatchEvent(Object event) {
        if (!(delegate instanceof Map)) {
            return;
        }
        for (Object observer : ((Map<?, ?>) delegate).keySet()) {
            ((Consumer) observer).accept(event);
        }
    }
}
