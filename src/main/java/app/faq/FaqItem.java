package app.faq;

import java.io.Serializable;

/**
 * One question of the FAQ with its answer.
 */
public class FaqItem implements Serializable {
    public String question;
    public String answer;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
