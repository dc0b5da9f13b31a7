package app.sdksettings;

import android.graphics.Color;

import app.core.ColorTheme;
import app.holder.SdkSettings;

/** The colours the SDK's screens paint from the SDK's colour theme. */
public final class ThemeSettings {
    private static ThemeSettings instance;

    /** The background behind the SDK's pictures: white in the light theme, near black in the dark one. */
    public final int backgroundColor;

    private ThemeSettings(ColorTheme theme) {
        this.backgroundColor = theme == ColorTheme.InstabugColorThemeLight ? Color.WHITE : 0xFF1A1A1A;
    }

    public static synchronized ThemeSettings getInstance() {
        if (instance == null) {
            instance = new ThemeSettings(SdkSettings.getInstance().colorTheme);
        }
        return instance;
    }
}
