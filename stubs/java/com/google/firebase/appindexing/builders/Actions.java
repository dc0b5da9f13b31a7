/*
 * Stand-in for Firebase App Indexing's builders.Actions (not served by a registry): builds the
 * Action values the app records.
 */
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {

    private Actions() {
    }

    public static Action newView(String name, String url) {
        return new Action("ViewAction", name, url);
    }
}
