package measurement;

/** A measurement batch waiting for its upload to finish: its name, bytes and tries so far. */
public class PendingUpload {
    public String name;
    public byte[] payload;
    public int attempts;
}
