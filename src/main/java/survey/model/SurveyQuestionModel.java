package survey.model;

import crash.CrashMetadata;

import java.util.ArrayList;

public final class SurveyQuestionModel {
    /**
     * id starts at -1 until set; the final options list is filled in place, never replaced.
     */
    public long id = -1;
    public String hint;
    public String errorMessage;
    public CrashMetadata category;
    public String questionText;
    public int displayOrder;
    public String answerText;
    public final ArrayList options = new ArrayList();
    /** The occurrences of this entry that are sent with it, in the order they were attached. */
    public final ArrayList<SurveyResponse> occurrences = new ArrayList<>();
    public String notes = "";
    public int maxAnswers = 0;
    public String imageUrl;
}
