package com.instabug.bug;

/**
 * What the report screen does once it is back from the outside (a permission, a picker).
 */
public enum o_2 {
    NONE,
    ADD_ATTACHMENT
}
