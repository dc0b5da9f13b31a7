package sections;

/**
 * A paged list screen as its presenter sees it.
 */
public interface SectionBase {
}
