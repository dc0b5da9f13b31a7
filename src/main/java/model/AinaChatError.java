package model;

/**
 * A stored attachment of a bug report: its row id (-1 when it has none yet), file name and local
 * path.
 */
public class AinaChatError {
    public long id = -1L;
    public String name;
    public String path;

    public AinaChatError() {
    }

    public AinaChatError(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }
}
