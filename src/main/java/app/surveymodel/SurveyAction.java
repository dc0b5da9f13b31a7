package app.surveymodel;

import java.io.Serializable;

/** One question of a survey with the user's answer (null while unanswered). */
public class SurveyAction implements Serializable {
    public long id;
    public String title;
    public String answer;
}
