package app.consent;

/**
 * The SDK's shared consent settings; PackageSetterTask records the package name the crash
 * reports are filed under.
 */
public final class ConsentComponent {
    private static ConsentComponent instance;

    public String packageName;

    public static synchronized ConsentComponent getInstance() {
        if (instance == null) {
            instance = new ConsentComponent();
        }
        return instance;
    }
}
