package app.signals;

/**
 * One signal sent through a serial queue: a name and a value.
 */
public class Signal {
    public final String name;
    public final Object value;

    public Signal(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
