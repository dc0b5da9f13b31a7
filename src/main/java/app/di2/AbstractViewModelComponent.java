package app.di2;

/**
 * A base type that only gathers the interfaces the view model component implements. It declares no
 * members.
 */
public abstract class AbstractViewModelComponent implements Jg.g_2,
        Mg.a {
}
