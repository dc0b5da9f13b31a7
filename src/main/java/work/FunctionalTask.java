package work;

/** A unit of work that maps an input to its result. */
public interface FunctionalTask {
    Object apply(Object input);
}
