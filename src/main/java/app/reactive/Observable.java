package app.reactive;

/**
 * The SDK's deferred task: a migration hands one out from createTask, and nothing runs until it is
 * subscribed to. Its operators (the task built from a callable, the empty task) extend it.
 */
public abstract class Observable {
}
