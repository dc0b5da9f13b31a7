/*
 * One no-argument callback; the implementer supplies whatever state it needs.
 */
package app.listeners4;

public interface AstrologerProfileListener {
    void goToAstrologerProfile();
}
