package app.events;

/** Where a logged user step happened: its tag, the fragment and activity, and the view touched. */
public class LogDetails {
    public final String tag;
    public final String fragment;
    public final String activity;
    public final String view;

    public LogDetails(String tag, String fragment, String activity, String view) {
        this.tag = tag;
        this.fragment = fragment;
        this.activity = activity;
        this.view = view;
    }
}
