package reportmodel;

/** A native library of the crashed app: its architecture, name and build id. */
public final class NativeLibraryModel {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public NativeLibraryModel(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
