/*
 * Stand-in for one of the bug-report SDK's core events (not served by a registry), as its crash plugin
 * receives them: the event's type name.
 */
package core;

public class CoreService {
    public final String type;

    public CoreService(String type) {
        this.type = type;
    }
}
