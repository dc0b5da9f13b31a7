package screens;

/**
 * A fragment-component type of the dialog screens. It declares no members.
 */
public interface DialogEntryPoint {
}
