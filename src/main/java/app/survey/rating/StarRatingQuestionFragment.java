/*
 * Star rating question that uses the base rating behaviour unchanged.
 */
package app.survey.rating;

public class StarRatingQuestionFragment extends BaseRatingQuestionFragment {

}
