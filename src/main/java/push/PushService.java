package push;

/**
 * The logging settings' guard object, sized for the number of log slots it guards.
 */
public final class PushService {
    public final int size;

    public PushService(int size) {
        this.size = size;
    }
}
