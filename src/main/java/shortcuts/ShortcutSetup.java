package shortcuts;

/**
 * The step the wallet screens run before they replace the app's dynamic shortcuts. Building a
 * shortcut needs nothing set up beforehand on the platform versions the app supports, so it has
 * nothing to do.
 */
public final class ShortcutSetup {

    private ShortcutSetup() {
    }

    public static void prepare() {
    }
}
