package app.faq;

import java.io.Serializable;

/**
 * One question of the FAQ with its answer.
 */
public class FaqItem implements Serializable {
    public String question;
    public String answer;
    /** The question's id, sent as the chat id when the user asks for help on it. */
    public Integer id;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public Integer getId() {
        return id;
    }
}
