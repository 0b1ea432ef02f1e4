/*
 * A plain holder with one mutable field and no behaviour of its own.
 */
package app.tasks;

/**
 * Holds a task whose error nobody has read yet. Task.getError detaches it by clearing target.
 */
public class UnobservedErrorHandler {

    public Task<?> target;
}
