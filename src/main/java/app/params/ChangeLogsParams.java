package app.params;

import java.util.List;

/**
 * What a channel change-log request asks for: which channels to include (empty ones, frozen ones,
 * chat notifications, only some custom types) and the token to continue from.
 */
public final class ChangeLogsParams {
    private String token;
    private List<String> customTypes;
    private boolean includeEmpty;
    private boolean includeFrozen = true;
    private boolean includeChatNotification;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Null or empty: channels of every custom type. */
    public List<String> getCustomTypes() {
        return customTypes;
    }

    public void setCustomTypes(List<String> customTypes) {
        this.customTypes = customTypes;
    }

    public boolean getIncludeEmpty() {
        return includeEmpty;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public boolean getIncludeFrozen() {
        return includeFrozen;
    }

    public void setIncludeFrozen(boolean includeFrozen) {
        this.includeFrozen = includeFrozen;
    }

    public boolean getIncludeChatNotification() {
        return includeChatNotification;
    }

    public void setIncludeChatNotification(boolean includeChatNotification) {
        this.includeChatNotification = includeChatNotification;
    }

    /** The request's show_empty: whether channels without messages are included. */
    public boolean getShowEmpty() {
        return includeEmpty;
    }

    /** The request's show_frozen: whether frozen channels are included. */
    public boolean getShowFrozen() {
        return includeFrozen;
    }

    @Override
    public String toString() {
        return "ChangeLogsParams(token=" + token + ", customTypes=" + customTypes + ", includeEmpty=" + includeEmpty
                + ", includeFrozen=" + includeFrozen + ", includeChatNotification=" + includeChatNotification + ')';
    }
}
