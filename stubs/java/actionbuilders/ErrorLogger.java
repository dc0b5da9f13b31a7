/*
 * Stand-in for Firebase App Indexing's action builder (not served), under the name the import
 * gives: newViewEvent builds a "view" action of a page (name and URL).
 */
package actionbuilders;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static ViewAction newViewEvent(String name, String url) {
        return new ViewAction(name, url);
    }

    /** A user's view of one page. */
    public static final class ViewAction {
        public final String name;
        public final String url;

        ViewAction(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
