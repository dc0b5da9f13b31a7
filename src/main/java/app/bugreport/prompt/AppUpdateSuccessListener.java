package app.bugreport.prompt;

/**
 * The prompt dialog activity's presenter as the header option's click sees it: a tap on a
 * disabled header option runs the activity's notice for it.
 */
public class AppUpdateSuccessListener extends DialogActivityPresenter {

    public AppUpdateSuccessListener(Object view) {
        super(view);
    }

    /** Runs the notice, if the activity has one. */
    public static void onPromptOptionClicked(Runnable notice) {
        if (notice != null) {
            notice.run();
        }
    }
}
