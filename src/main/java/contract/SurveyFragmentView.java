package contract;

/**
 * A survey question screen as its host drives it.
 */
public interface SurveyFragmentView {
    /** Shows the whole survey again from this question. */
    void flush();

    /** Ends the survey from this question. */
    void close();
}
