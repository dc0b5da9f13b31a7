package app.reactive.functions;

/**
 * Maps a pair of values to one.
 */
public interface BiMapper {

    Object apply(Object first, Object second) throws Exception;
}
