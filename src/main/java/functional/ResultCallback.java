package functional;

/** Told each new value of a watched setting. */
public interface ResultCallback {
    void onValueChanged(String value);
}
