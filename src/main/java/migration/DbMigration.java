/*
 * Chains database migration steps. Each instance gives its version and a linked migration.
 * migrateUntil recurses into the linked migration before running its own afterStep, so the linked
 * migration's step runs first. runMigrationSafely logs any failure thrown by a step together with
 * this version, then rethrows the same throwable.
 */
package migration;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.session6.SessionStore;

public abstract class DbMigration {
    public abstract DbMigration getNextMigration();

    public abstract int getVersion();

    public final void runMigrationSafely(Function0<Unit> runnable) {
        Throwable failure = null;
        try {
            runnable.invoke();
        } catch (Throwable th) {
            failure = th;
        }
        if (failure != null) {
            SessionStore.logErrorWithCause("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(getVersion())}, 1)), failure);
            // The caught throwable goes out as is, checked or not, so callers see the original
            // failure after it has been logged.
            throw sneakyThrow(failure);
        }
    }

    public abstract void afterStep();

    // Runs the older migrations first, then this one.
    public final void migrateUntil(int actualVersion) {
        // Stops here and skips the rest of the chain. For example, with chain 3→2→1 and
        // actualVersion 1, migration 1 returns at once, then afterStep runs for 2 and then for 3.
        if (getVersion() <= actualVersion) {
            return;
        }
        DbMigration nextMigration = getNextMigration();
        if (nextMigration != null) {
            nextMigration.migrateUntil(actualVersion);
        }
        afterStep();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
