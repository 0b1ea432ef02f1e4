/*
 * Holds one continuation step: the finished antecedent task, the work to apply to it, an optional
 * token, and the source whose task stands for the step's outcome.
 */
package app.tasks;

/**
 * Runs a continuation of Task.continueWith with the completed task and completes the source with
 * its result, or with the exception it throws. If the caller's token asks for cancellation by then,
 * the continuation does not run and the source is cancelled.
 */
public class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {

    public final TaskCompletionSource<TContinuationResult> source;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final Task<TResult> task;
    public final CancellationToken cancellationToken;

    public ContinuationRunnable(TaskCompletionSource<TContinuationResult> source,
                                Continuation<TResult, TContinuationResult> continuation,
                                Task<TResult> task, CancellationToken cancellationToken) {
        this.source = source;
        this.continuation = continuation;
        this.task = task;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public void run() {
        // The token is read only here, so a request made after this check does not stop a
        // continuation already running; a null token means the step cannot be cancelled.
        if (cancellationToken != null && cancellationToken.cancellationRequested) {
            // Goes through the task's own try method because TaskCompletionSource offers no cancel
            // setter.
            source.task.trySetCancelled();
            return;
        }
        TContinuationResult result;
        try {
            // The antecedent is passed whatever its state, so the continuation itself must check
            // for an error or cancellation.
            result = continuation.apply(task);
        } catch (Exception e) {
            source.setError(e);
            return;
        }
        // Set outside the try, so an exception thrown by the source task's own continuations is
        // not taken for the continuation's error.
        source.setResult(result);
    }
}
