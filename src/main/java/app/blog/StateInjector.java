package app.blog;

/**
 * A fragment-component type of the blog and kundli screens. It declares no members.
 */
public interface StateInjector {
}
