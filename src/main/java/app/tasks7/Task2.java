/*
 * A single-method task contract, implemented by IdentifiedTask and TimedTask.
 */
package app.tasks7;

public interface Task2 {
    void run();
}
