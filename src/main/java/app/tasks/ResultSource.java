package app.tasks;

/**
 * Something that produces a result later.
 */
public interface ResultSource {
}
