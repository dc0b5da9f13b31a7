package com.instabug.featuresrequest.ui.custom;

/**
 * One toolbar action of the feature-request screens: its icon (-1 for none), its text (also the
 * description read to screen readers), what it does when tapped, and whether it shows as text or
 * icon.
 */
public final class ToolbarAction {
    public final int icon;
    public final int text;
    public final Runnable action;
    public final ToolbarActionType type;

    public ToolbarAction(int icon, int text, Runnable action, ToolbarActionType type) {
        this.icon = icon;
        this.text = text;
        this.action = action;
        this.type = type;
    }
}
