/*
 * Predicate over a ViewAnalyzer; AnyCaptureFilter ORs several of them together.
 */
package app.background.tasks;

import app.touch.ViewAnalyzer;

public interface CaptureFilter {
    boolean matches(ViewAnalyzer viewAnalyzer);
}
