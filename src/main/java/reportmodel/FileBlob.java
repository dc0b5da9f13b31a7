package reportmodel;

/** A file sent with a report: its name and its bytes. */
public final class FileBlob {
    public final String filename;
    public final byte[] contents;

    public FileBlob(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
