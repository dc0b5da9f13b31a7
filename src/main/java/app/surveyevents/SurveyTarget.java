package app.surveyevents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Who a survey is for and how often it is shown, with the user's events on it so far. */
public class SurveyTarget implements Serializable {

    /** How often the survey may be shown: type 1 once, 2 on every visit, 0 again after an interval. */
    public static class Frequency implements Serializable {
        public int type = 1;
        public int showingIntervalDays = 30;

        public int getShowingIntervalDays() {
            return showingIntervalDays;
        }
    }

    public Frequency frequency = new Frequency();
    public List<SurveyEvent> events = new ArrayList<>();
}
