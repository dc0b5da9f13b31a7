package supply;

import inject.AudienceTarget;

/**
 * Asks the target for its instance each time; kind names the dependency.
 */
public final class ProviderSupplier implements AudienceTarget {
    private final AudienceTarget target;
    public final int kind;

    public ProviderSupplier(AudienceTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return target.get();
    }
}
