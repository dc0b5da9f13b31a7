package apiclient;

/** A step a Google API client command runs. */
public interface Action {
    void run();
}
