package heartbeat;

/**
 * Which heartbeat goes with a request, with its header code.
 */
public enum CountPreference {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    CountPreference(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
