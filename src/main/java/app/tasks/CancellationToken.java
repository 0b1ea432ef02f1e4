/*
 * volatile, so a flag set on one thread is seen by the thread that runs the continuation.
 */
package app.tasks;

/**
 * Passed to Task.continueWith. A caller that sets cancellationRequested before the continuation
 * runs gets a cancelled task instead of the continuation's result.
 */
public class CancellationToken {
    public volatile boolean cancellationRequested;
}
