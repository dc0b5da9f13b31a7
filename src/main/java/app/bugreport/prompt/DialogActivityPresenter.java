package app.bugreport.prompt;

import app.tasks2.BundleSender;

/**
 * The presenter of the activity that hosts the prompt options dialog: it holds the animation
 * resources the dialog's title and list enter and leave with (0 for none).
 */
public class DialogActivityPresenter extends BundleSender {
    public int enterAnimation;
    public int exitAnimation;

    public DialogActivityPresenter(Object view) {
        super(view);
    }
}
