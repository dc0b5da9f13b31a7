package response;

/** Told when no response came in time. */
public interface ResponseListener {
    void onTimeout();
}
