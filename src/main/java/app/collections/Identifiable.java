/*
 * Contract for objects that report a name and a version string.
 */
package app.collections;

public interface Identifiable {
    String getName();
    String getVersion();
}
