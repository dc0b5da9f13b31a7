/*
 * Mutable pair of strings, both null until assigned.
 */
package state;

public final class StringPair {
    public String first;
    public String second;
}
