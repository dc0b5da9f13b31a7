package survey.fragments;

import questions.QuestionGroup;

/**
 * Controller of a page of multiple-choice questions: holds the page's questions and redraws the
 * page (onChange) when one of them gets an answer.
 */
public class McqSurveyController implements SurveyController {
    public QuestionGroup group;
    public Runnable onChange;
    public boolean animateNext;

    public McqSurveyController(QuestionGroup group, Runnable onChange) {
        this.group = group;
        this.onChange = onChange;
    }

    /** The position of the question with this id on the page, or -1. */
    public int indexOfQuestion(long id) {
        QuestionGroup questionGroup = this.group;
        return questionGroup == null ? -1 : questionGroup.indexOf(id);
    }

    @Override
    public void refresh(boolean animate) {
        this.animateNext = animate;
        Runnable runnable = this.onChange;
        if (runnable != null) {
            runnable.run();
        }
    }
}
