package app.surveynav;

/** The survey screen's navigation: back, previous question, and closing the current step. */
public interface SurveyNavigationListener {
    void onBackPressed();

    void onPrevious();

    void close();
}
