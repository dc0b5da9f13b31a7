package state;

/**
 * A named state constant: its name and a code; it reads as its name.
 */
public class RegistrationState {
    public final String name;
    public final int code;

    public RegistrationState(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
