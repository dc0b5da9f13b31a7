package com.instabug.bug;

/**
 * What the report screen does once it is back from the outside (a permission, a picker).
 */
public enum ReturnAction {
    NONE,
    ADD_ATTACHMENT
}
