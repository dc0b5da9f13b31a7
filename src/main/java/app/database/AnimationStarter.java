package app.database;

/**
 * An animation that can be started on demand (the screens' attachment animations).
 */
public interface AnimationStarter {
    void start();
}
