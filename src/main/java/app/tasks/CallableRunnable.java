/*
 * Lets a blocking computation be handed to any Executor and observed through the source's task,
 * which ends with either the computed result or the thrown exception.
 */
package app.tasks;

import java.util.concurrent.Callable;

/**
 * Runs the callable for Task.callAsync and completes the source with its result, or with the
 * exception it throws.
 */
public class CallableRunnable<TResult> implements Runnable {

    public final TaskCompletionSource<TResult> source;
    public final Callable<TResult> callable;

    public CallableRunnable(TaskCompletionSource<TResult> source, Callable<TResult> callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public void run() {
        TResult result;
        try {
            // Only Exception is caught; an Error thrown by call escapes run and leaves the task
            // incomplete.
            result = callable.call();
        } catch (Exception e) {
            source.setError(e);
            return;
        }
        // Set outside the try, so an exception thrown by the task's own continuations is not
        // taken for the callable's error.
        source.setResult(result);
    }
}
