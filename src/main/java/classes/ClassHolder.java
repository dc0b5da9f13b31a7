package classes;

/** Holds the configuration object registered for one class. */
public class ClassHolder {
    public Object value;

    public ClassHolder() {
    }

    public ClassHolder(Object value) {
        this.value = value;
    }
}
