package com.instabug.featuresrequest.ui.custom;

/**
 * A click step of the feature request screens' toolbar buttons: a_4 runs it.
 */
public interface ClickStep {
    void a_4();
}
