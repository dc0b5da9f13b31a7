/*
 * Holds notification settings, built from explicit values or parsed from a JsonObject whose keys
 * toJson writes back. The variant field records which constructor ran and picks the toString form.
 */
package app.collections;

import com.google.gson.JsonObject;

import app.util2.AppUtils;
import prefs.AppPreferences;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class NotificationSettings {
    // 1 when built from JSON, 0 when built from explicit values
    public final int variant;
    public final boolean enabled;
    /**
     * Public and non-final; the explicit constructor leaves it null, and readers treat it as a
     * Boolean or a LinkedHashMap.
     */
    public Serializable feedChannels;
    public final String templateListToken;
    public long settingsUpdatedAt;

    public NotificationSettings(boolean enabled, String templateListToken) {
        this.variant = 0;
        this.enabled = enabled;
        this.templateListToken = templateListToken;
    }

    public boolean isEnabled() {
        // A Boolean in feedChannels wins over enabled: enabled=true with Boolean.FALSE returns
        // false, while null or a map returns enabled.
        Boolean override = this.feedChannels instanceof Boolean ? (Boolean) this.feedChannels : null;
        boolean result = override != null ? override.booleanValue() : this.enabled;
        return result;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("enabled", this.enabled);
        LinkedHashMap channels = (LinkedHashMap) this.feedChannels;
        AppUtils.addPropertyIf(json, "feed_channels", channels, () -> !channels.isEmpty());
        AppUtils.addProperty(json, "template_list_token", this.templateListToken);
        json.addProperty("settings_updated_at", this.settingsUpdatedAt);
        return json;
    }

    public NotificationSettings(JsonObject json) {
        this.variant = 1;
        this.enabled = AppUtils.optBoolean(json, "enabled", false);
        this.feedChannels = AppUtils.toStringMap(AppUtils.optJsonObject(json, "feed_channels", new JsonObject()));
        this.templateListToken = AppUtils.getStringOrNull("template_list_token", json);
        this.settingsUpdatedAt = AppUtils.optLong(json, "settings_updated_at", 0L);
        // Parsing has a side effect: an enabled result passes this key and true to the preference
        // accessor, while a disabled one skips the call.
        if (this.enabled) {
            prefs.PreferenceAccessors.p(AppPreferences.INSTANCE, "KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true);
        }
    }

    @Override
    public String toString() {
        // Only JSON-built instances get this dump, which prints the raw enabled field, not
        // isEnabled(); others use Object.toString.
        if (this.variant == 1) return "NotificationInfo(isEnabled=" + this.enabled + ", feedChannels=" + ((LinkedHashMap) this.feedChannels) + ", templateListToken=" + this.templateListToken + ", settingsUpdatedAt=" + this.settingsUpdatedAt + ')';
        return super.toString();
    }
}
