package mapping;

/** Combines the values of zipped sources (given together) into one result. */
public interface ZipFunction {
    Object apply(Object values);
}
