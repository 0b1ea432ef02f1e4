/*
 * Producer side of a Task, used by CallableRunnable and ContinuationRunnable; a second completion
 * attempt surfaces as IllegalStateException rather than passing silently.
 */
package app.tasks;

/**
 * Completes its task from outside. Unlike the trySet methods of Task, the setters throw when the
 * task is already completed.
 */
public class TaskCompletionSource<T> {

    /**
     * Created with the source, so each source owns exactly one task for its lifetime.
     */
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception error) {
        if (!task.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
