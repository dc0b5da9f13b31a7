package listeners;

/** Told the result an activity or launcher came back with. */
public interface ActivityResultListener {
    void onActivityResult(Object result);
}
