package reactive;

/** The one value a "something happened" stream emits (it carries no data). */
public enum Signal {
    INSTANCE
}
