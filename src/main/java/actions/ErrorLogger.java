package actions;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.builders.Actions;

/** The app-indexing action of viewing a page, by its title and address. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static Action newViewAction(String title, String url) {
        return Actions.newView(title, url);
    }
}
