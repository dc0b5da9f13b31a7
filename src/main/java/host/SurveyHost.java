package host;

/**
 * The activity that shows a survey; its question fragments check for it before reaching the
 * activity's presenter (which casts it to the presenter's view type, app.survey2.SurveyHost).
 */
public interface SurveyHost extends app.survey2.SurveyHost {
}
