package com.sendbird.android.params;

import java.util.List;

/**
 * Stand-in for the chat SDK's params of a text message scheduled for later (not served): the languages
 * to translate into, read when the message's own params have none.
 */
public class ScheduledUserMessageCreateParams extends BaseMessageCreateParams {
    private List<String> translationTargetLanguages;

    public List<String> getTranslationTargetLanguages() {
        return translationTargetLanguages;
    }

    public void setTranslationTargetLanguages(List<String> translationTargetLanguages) {
        this.translationTargetLanguages = translationTargetLanguages;
    }
}
