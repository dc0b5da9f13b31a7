/*
 * Concrete, instantiable McqSurveyFragment that inherits all of its behavior unchanged.
 */
package survey.mcq;

public class DefaultMcqSurveyFragment extends McqSurveyFragment {
}
