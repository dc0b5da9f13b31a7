/*
 * Combines several capture filters with a logical OR, so a view analyzer matches when at least one
 * contained filter matches it.
 */
package app.background.tasks;

import app.bugreport.util.CollectionsKt2;
import app.touch.ViewAnalyzer;

import java.util.Collection;
import java.util.Set;

public final class AnyCaptureFilter implements CaptureFilter {
    public final Set<CaptureFilter> filters;

    public AnyCaptureFilter(Set<? extends CaptureFilter> filters) {
        this.filters = CollectionsKt2.toSet(filters);
    }

    /**
     * Stops at the first filter that returns true. With an empty set no filter runs and the result
     * is false.
     */
    @Override
    public final boolean matches(ViewAnalyzer viewAnalyzer) {
        Set<CaptureFilter> set = this.filters;
        if (!(set instanceof Collection) || !set.isEmpty()) {
            for (CaptureFilter captureFilter : set) {
                if (captureFilter.matches(viewAnalyzer)) {
                    return true;
                }
            }
        }
        return false;
    }
}
