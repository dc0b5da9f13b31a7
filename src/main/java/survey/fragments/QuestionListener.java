package survey.fragments;

/** Told of what the user does on a survey question screen (BaseSurveyFragment.listener). */
public interface QuestionListener {
}
