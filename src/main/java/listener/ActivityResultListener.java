package listener;

/** Told the result a launcher came back with (an ActivityResult, or a permission map). */
public interface ActivityResultListener {
    void onActivityResult(Object result);
}
