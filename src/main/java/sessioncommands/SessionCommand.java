package sessioncommands;

/**
 * A command sent to a session (its name and arguments).
 */
public class SessionCommand {
    public final String name;
    public final Object arguments;

    public SessionCommand(String name, Object arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
