/*
 * One callback carrying three boolean flags: isQuit, isLogin and isMyAstro.
 */
package app.listeners4;

public interface QuitDialogListener {
    void dismissQuitDialog(boolean isQuit, boolean isLogin, boolean isMyAstro);
}
