package observers;

/** Told when a boolean value (such as an SDK switch) changes. */
public interface ValueListener {
    void onChanged(boolean enabled);
}
