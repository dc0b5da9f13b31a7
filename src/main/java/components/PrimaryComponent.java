package components;

/** The first half of a combined component. */
public interface PrimaryComponent {
}
