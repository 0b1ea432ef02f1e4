/*
 * Maps a finished task to a new value; ContinuationRunnable calls apply at most once per run.
 */
package app.tasks;

/**
 * Work run with a completed task. Its return value, or the exception it throws, completes the
 * task handed out by Task.continueWith.
 */
public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult apply(Task<TResult> task) throws Exception;
}
