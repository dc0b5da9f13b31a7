package crashes;

/** A crash report being uploaded (handed back to the caller when the upload fails). */
public class CrashReport {
    public String id;
}
