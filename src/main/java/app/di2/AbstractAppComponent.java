package app.di2;

/**
 * A base type that only gathers the interfaces the app component implements. It declares no
 * members.
 */
public abstract class AbstractAppComponent implements Gg.a,
        Kg.a,
        Kg.f,
        Mg.a {
}
