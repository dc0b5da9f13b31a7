package app.events;

/** One user step for the repro log: when, which lifecycle event (its tag), the message and details. */
public class LogEvent {
    public long timestamp;
    public String tag;
    public String message;
    public LogDetails details;

    public void setTag(String tag) {
        this.tag = tag;
    }
}
