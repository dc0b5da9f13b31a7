package app.bugreport.prompt;

/**
 * A host of the prompt options dialog whose presenter gives the dialog's enter and exit
 * animations (see DialogActivityPresenter).
 */
public interface AnimationProvider {
}
