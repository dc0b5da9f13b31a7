package validation;

/** Says whether a value may be used (a flow name, an APM call, ...). */
public interface Validator {
    boolean isValid(Object value);
}
