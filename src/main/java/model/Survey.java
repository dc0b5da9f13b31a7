package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.surveymodels.AudienceTarget;
import app.surveymodels.SurveyAction;

/**
 * A survey as the SDK keeps it: its questions, how it is shown, and what the user did with it
 * (userInteraction). type 0 is a custom survey, 1 an NPS survey, 2 a store-rating survey.
 */
public class Survey implements Serializable {
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_NPS = 1;
    public static final int TYPE_STORE_RATING = 2;

    public long id;
    public String title;
    public String subtitle;
    public int type;
    public ArrayList<SurveyQuestion> questions = new ArrayList<>();
    public boolean dismissible = true;
    public boolean isLocked;
    public boolean fullScreen;
    public boolean recurring;
    /** Whether a good answer leads on to rating the app in the store. */
    public boolean appRating;
    public String thanksTitle;
    public String thanksMessage;
    /** The feature flags in force when the survey was finished. */
    public Object sessionFlags;
    public UserInteraction userInteraction = new UserInteraction();
    /** When and how often the show step showed it, with its show events. */
    public app.surveyevents.SurveyInteraction interaction = new app.surveyevents.SurveyInteraction();
    /** Whether its answers are cleared before it shows again. */
    public boolean resettable;

    public ArrayList<SurveyQuestion> getQuestions() {
        return questions;
    }

    public boolean isResettable() {
        return resettable;
    }

    /** Every question has an answer. */
    public boolean isCompleted() {
        return isRatingAvailable();
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isStoreRating() {
        return type == TYPE_STORE_RATING;
    }

    public boolean isNps() {
        return type == TYPE_NPS;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public boolean isRecurring() {
        return recurring;
    }

    /** NPS and store-rating surveys may end in the store-rating flow. */
    public boolean hasRatingFlow() {
        return type == TYPE_NPS || type == TYPE_STORE_RATING;
    }

    public boolean isRatingEnabled() {
        return appRating || type == TYPE_STORE_RATING;
    }

    /** The rating flow is open only once every question has an answer. */
    public boolean isRatingAvailable() {
        if (questions == null || questions.isEmpty()) {
            return false;
        }
        for (SurveyQuestion question : questions) {
            if (question == null || !question.isAnswered()) {
                return false;
            }
        }
        return true;
    }

    public String getThanksTitle() {
        return thanksTitle;
    }

    public String getThanksMessage() {
        return thanksMessage;
    }

    /** What the user did with a survey and whether it may be shown again. */
    public static class UserInteraction implements Serializable {
        /** Null while nothing is to be sent. */
        public AudienceTarget syncState;
        public boolean shouldShowAgain = true;
        public boolean dismissed;
        public long dismissedAt;
        public int sessionIndex;
        public int attemptCount;
        public ActionHistory actionHistory = new ActionHistory();
    }

    /** The actions recorded on a survey, oldest first. */
    public static class ActionHistory implements Serializable {
        public List<SurveyAction> actions = new ArrayList<>();
    }
}
