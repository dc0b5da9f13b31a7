package reportmodel;

/** The variant of a rollout that this install is in. */
public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
