package lifecycle;

/** Passes a result on to whoever listens for it. */
public interface ActivityResultListener {
    void notifyListener(Object result);
}
