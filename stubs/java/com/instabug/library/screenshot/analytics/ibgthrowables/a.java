/*
 * Stand-in for the bug-report SDK's screenshot-analytics error (not served by a registry), under
 * its minified name: an unknown failure of the screenshot capture, reported as a non-fatal.
 */
package com.instabug.library.screenshot.analytics.ibgthrowables;

public class a extends Exception {

    public a(String message) {
        super(message);
    }
}
