package milatia;

/**
 * An automatic UI trace of one screen: how long it was shown and how long its large and small
 * frame drops lasted (microseconds).
 */
public class AutoMilaTia {
    public long duration;
    public long largeDropsDuration;
    public long smallDropsDuration;
}
