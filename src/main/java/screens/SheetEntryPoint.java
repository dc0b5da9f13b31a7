package screens;

/**
 * A fragment-component type of the bottom-sheet screens. It declares no members.
 */
public interface SheetEntryPoint {
}
