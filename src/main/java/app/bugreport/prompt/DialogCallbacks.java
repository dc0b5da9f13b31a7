package app.bugreport.prompt;

/**
 * What the prompt options dialog needs of the activity that hosts it: the activity takes the
 * option the user picks (see InstabugDialogActivity.H).
 */
public interface DialogCallbacks {
}
