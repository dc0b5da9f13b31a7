package rxutil;

/**
 * The marker an ErrorHolder holds once terminated; made with a message, so it records no stack.
 */
public final class Terminal {
    public static final PreallocatedThrowable terminated = new PreallocatedThrowable("No further exceptions");

    private Terminal() {
    }
}
