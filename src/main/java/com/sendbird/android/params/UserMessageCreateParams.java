package com.sendbird.android.params;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat SDK's text message params (not served): the text, a mention template and the
 * languages to translate into, on top of what every message carries.
 */
public class UserMessageCreateParams extends BaseMessageCreateParams {
    private String message = "";
    private String mentionedMessageTemplate;
    private List<String> translationTargetLanguages;

    public UserMessageCreateParams() {
    }

    private UserMessageCreateParams(UserMessageCreateParams other) {
        super(other);
        this.message = other.message;
        this.mentionedMessageTemplate = other.mentionedMessageTemplate;
        this.translationTargetLanguages = other.translationTargetLanguages == null ? null
                : new ArrayList<>(other.translationTargetLanguages);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMentionedMessageTemplate() {
        return mentionedMessageTemplate;
    }

    public void setMentionedMessageTemplate(String mentionedMessageTemplate) {
        this.mentionedMessageTemplate = mentionedMessageTemplate;
    }

    public List<String> getTranslationTargetLanguages() {
        return translationTargetLanguages;
    }

    public void setTranslationTargetLanguages(List<String> translationTargetLanguages) {
        this.translationTargetLanguages = translationTargetLanguages;
    }

    /** A copy the sender can keep while the caller goes on changing this one. */
    public UserMessageCreateParams copy() {
        return new UserMessageCreateParams(this);
    }

    @Override
    public String toString() {
        return "UserMessageCreateParams(message=" + message + ", mentionedMessageTemplate=" + mentionedMessageTemplate
                + ", translationTargetLanguages=" + translationTargetLanguages + ", " + super.toString() + ")";
    }
}
