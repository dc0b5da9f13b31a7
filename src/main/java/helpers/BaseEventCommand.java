package helpers;

/**
 * How failed uploads are retried: the attempts made and the limit.
 */
public class BaseEventCommand {
    public int attempts;
    public int maxAttempts = 3;

    public boolean shouldRetry() {
        return attempts < maxAttempts;
    }
}
