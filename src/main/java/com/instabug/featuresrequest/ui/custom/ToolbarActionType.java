package com.instabug.featuresrequest.ui.custom;

/**
 * How a toolbar action of the feature-request screens shows: as text or as an icon.
 */
public enum ToolbarActionType {
    TEXT, ICON
}
