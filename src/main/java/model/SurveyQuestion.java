package model;

import java.io.Serializable;

/**
 * One question of a survey. type says how it is asked (the fragments test for 2 and 3), answer is
 * the user's answer as text, null until answered.
 */
public class SurveyQuestion implements Serializable {
    public long id;
    public int type;
    public String title;
    public String answer;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /** True once the user gave a non-empty answer. */
    public boolean isAnswered() {
        return answer != null && !answer.isEmpty();
    }
}
