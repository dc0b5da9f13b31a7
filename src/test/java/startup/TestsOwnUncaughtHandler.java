package startup;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's listener (pom.xml): each test's application installs its crash handler over the
 * default one in place and passes crashes on to it, as a phone's only application does. All tests
 * share one JVM, so the handler in place when a test starts is put back when it ends: a crash on a
 * background thread then goes through its own test's handler, not through every earlier test's.
 */
public class TestsOwnUncaughtHandler extends RunListener {

    private Thread.UncaughtExceptionHandler before;

    @Override
    public void testStarted(Description description) {
        before = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void testFinished(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }
}
