package invocation;

/**
 * Optional SDK features a builder can switch on. NONE asks for none of them.
 */
public enum Feature {
    NONE
}
