package models;

import java.io.Serializable;

/** One question of a survey as its screens show it: the title asked and the answer given. */
public class Question implements Serializable {
    public long id = -1;
    public String title;
    public String answer;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
