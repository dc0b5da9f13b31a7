package functional;

/** Gives the key a value is stored under. */
public interface KeyMapper {
    Object apply(Object value) throws Exception;
}
