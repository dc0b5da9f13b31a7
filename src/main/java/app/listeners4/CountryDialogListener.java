/*
 * One callback taking a single boolean that the implementer acts on.
 */
package app.listeners4;

public interface CountryDialogListener {
    void showCountryDialog(boolean isShow);
}
