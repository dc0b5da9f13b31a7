package callback;

/** Told the response a channel request came back with. */
public interface ChannelListener {
    void onResponse2(Object response);
}
