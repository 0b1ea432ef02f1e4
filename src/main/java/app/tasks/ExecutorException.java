/*
 * Wraps the exception an executor threw on being handed work, keeping it as the cause behind a
 * fixed message.
 */
package app.tasks;

/**
 * The error of a task whose work the executor refused to run.
 */
public class ExecutorException extends RuntimeException {

    public ExecutorException(Exception e) {
        super("An exception was thrown by an Executor", e);
    }
}
