package survey.fragments;

/**
 * Drives a page of survey questions; a question fragment tells it when an answer changed.
 */
public interface SurveyController {
    /** Shows the page again after an answer changed, animated or not. */
    void refresh(boolean animate);
}
