package app.functional;

/**
 * A piece of SDK work run through ContextChecks; a failure is thrown to the checker, which logs it.
 */
public interface FunctionalTask {

    void run() throws Exception;
}
