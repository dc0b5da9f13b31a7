package app.core;

/**
 * The SDK's texts an app may replace with its own: a replaced text is kept under its key, and the
 * screens fall back to their own string where none is kept.
 */
public enum FeedbackString {
    REPORT_BUG,
    REPORT_FEEDBACK,
    REPORT_QUESTION,
    FRUSTRATING_EXPERIENCE_TITLE,
    COMMENT_FIELD_HINT_FOR_BUG_REPORT,
    COMMENT_FIELD_HINT_FOR_FEEDBACK,
    COMMENT_FIELD_HINT_FOR_QUESTION,
    COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE,
    REPLIES_NOTIFICATION_REPLY_BUTTON,
    REPLIES_NOTIFICATION_DISMISS_BUTTON,
    SURVEYS_STORE_RATING_THANKS_TITLE,
    SURVEYS_STORE_RATING_THANKS_SUBTITLE
}
