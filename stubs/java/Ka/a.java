// Stand-in for Instabug's floating-button edge (minified; instabug is not served).
package Ka;

public enum a {
    LEFT,
    RIGHT
}
