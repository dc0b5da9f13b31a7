package questions;

import java.util.ArrayList;

import model.SurveyQuestion;

/**
 * A multiple-choice question: the answer is the text of one of its options.
 */
public class McqQuestion extends SurveyQuestion {
    public ArrayList<String> options = new ArrayList<>();
}
