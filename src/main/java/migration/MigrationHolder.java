package migration;

/** Reads the stored data it holds into the form the new version keeps (null when there is none). */
public interface MigrationHolder {
    Object parse();
}
