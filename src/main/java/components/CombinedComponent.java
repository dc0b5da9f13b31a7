/*
 * Holds a primary and a secondary component as one value, both fixed once the constructor sets
 * them.
 */
package components;

/** Two components provided together. */
public final class CombinedComponent {
    public final PrimaryComponent primary;
    public final SecondaryComponent secondary;

    public CombinedComponent(PrimaryComponent primary, SecondaryComponent secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
