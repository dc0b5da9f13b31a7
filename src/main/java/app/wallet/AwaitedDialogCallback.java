/*
 * Receives the cancel and OK choices of a dialog, one method each.
 */
package app.wallet;

public interface AwaitedDialogCallback {
    void onAwaitCancelClick();

    void onAwaitOkClick();
}
