/*
 * Shared RegistrationState instances kept as static constants. The class is abstract, so it cannot
 * be created directly and is only read through its fields.
 */
package registration;

import state.RegistrationState;

public abstract class RegistrationStates {

    /**
     * Each constant gets its own name string, and all five pass the same second argument, 0.
     */
    public static final RegistrationState STATE_REG = new RegistrationState("STATE_REG", 0);

    public static final RegistrationState STATE_COMPLETED = new RegistrationState("STATE_COMPLETED", 0);

    public static final RegistrationState STATE_CANCELLED = new RegistrationState("STATE_CANCELLED", 0);

    public static final RegistrationState NO_RESULT = new RegistrationState("NO_RESULT", 0);

    public static final RegistrationState PARAM_CLAUSE_0 = new RegistrationState("PARAM_CLAUSE_0", 0);
}
