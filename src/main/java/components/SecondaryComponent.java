package components;

/** The second half of a combined component. */
public interface SecondaryComponent {
}
