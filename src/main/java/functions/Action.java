package functions;

/** An action with no input or result (a callback that just runs). */
public interface Action {
    void run();
}
