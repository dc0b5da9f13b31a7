package questions;

import java.util.ArrayList;

/**
 * The questions shown together on one survey page, in order.
 */
public class QuestionGroup {
    public ArrayList<McqQuestion> questions = new ArrayList<>();

    /** The position of the question with this id, or -1. */
    public int indexOf(long id) {
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }
}
