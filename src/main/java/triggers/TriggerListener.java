package triggers;

/** Told when its trigger fires. */
public interface TriggerListener {
    void onTriggered();
}
