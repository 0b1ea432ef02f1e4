/*
 * A small promise-style task whose result, error or cancellation is set once under a shared lock,
 * after which every continuation registered before that moment runs. continueWith either queues a
 * wrapper that hands the continuation to an executor on completion, or, if the task is already
 * done, hands it over at once. Either way, a fresh task from a TaskCompletionSource carries the
 * continuation's outcome. callAsync starts work on an executor, and forResult returns tasks that
 * are already completed.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class Task<TResult> {

    public static final Executor BACKGROUND_EXECUTOR;

    public static Task<?> COMPLETED_TASK;
    public static Task<Boolean> FALSE_TASK;
    public static Task<Boolean> TRUE_TASK;

    /**
     * Every read and write of the state fields below is guarded by this monitor, and the trySet
     * methods also call notifyAll on it to wake threads waiting for completion.
     */
    public final Object lock = new Object();

    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean errorObserved;
    /**
     * Set to null once the continuations have run; after that, continueWith sees completed and
     * never adds to it.
     */
    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();
    public UnobservedErrorHandler unobservedErrorHandler;

    static {
        // Reading the shared executors makes sure they are set up together with this class.
        TaskExecutors executors = TaskExecutors.INSTANCE;
        ExecutorService executorService = executors.executorService;
        BACKGROUND_EXECUTOR = executors.executor;
        Executor otherExecutor = ExecutorHolder.INSTANCE.executor;
        // Shared ready-made tasks that forResult hands out for null and Boolean results, so those
        // calls allocate nothing.
        COMPLETED_TASK = new Task<>(null);
        TRUE_TASK = new Task<>(Boolean.valueOf(true));
        FALSE_TASK = new Task<>(Boolean.valueOf(false));
        new Task<>(true);
    }

    public Task() {
    }

    public static <TResult> Task<TResult> callAsync(final Callable<TResult> consumer, Executor executor) {
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            // If the executor rejects the work, the returned task fails with an ExecutorException
            // wrapping the rejection, and the call itself does not throw.
            executor.execute(new CallableRunnable(source, consumer));
        } catch (Exception ex) {
            source.setError(new ExecutorException(ex));
        }
        return source.task;
    }

    @SuppressWarnings("unchecked")
    public static <TResult> Task<TResult> forResult(TResult result) {
        if (result == null) {
            return (Task<TResult>) COMPLETED_TASK;
        } else if (result instanceof Boolean) {
            return (Task<TResult>) ((boolean) ((Boolean) result) ? TRUE_TASK : FALSE_TASK);
        } else {
            // A new task is not yet completed, so trySetResult succeeds here.
            Task<TResult> task = new Task<>();
            if (task.trySetResult(result)) {
                return task;
            }
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public Task(TResult result) {
        trySetResult(result);
    }

    public Task(boolean cancelled) {
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(final Continuation<TResult, TContinuationResult> continuation,
                                                                        final Executor executor,
                                                                        CancellationToken cancellationToken) {
        boolean completed;
        final TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();

        // The completion check and the registration happen under one lock, and the trySet methods
        // hold the same lock while running continuations. So a continuation is either queued
        // before completion or sees completed here, and it is never lost.
        synchronized (lock) {
            completed = isCompleted();
            if (!completed) {
                continuations.add(new Continuation<TResult, Void>() {
                    @Override
                    public Void apply(Task<TResult> task) {
                        try {
                            executor.execute(new ContinuationRunnable(tcs, continuation, task, cancellationToken));
                        } catch (Exception e) {
                            tcs.setError(new ExecutorException(e));
                        }
                        return null;
                    }
                });
            }
        }

        // For a task that has already finished, the work is scheduled after the lock is released.
        if (completed) {
            try {
                executor.execute(new ContinuationRunnable(tcs, continuation, this, cancellationToken));
            } catch (Exception e) {
                tcs.setError(new ExecutorException(e));
            }
        }

        return tcs.task;
    }

    public Exception getError() {
        synchronized (lock) {
            if (error != null) {
                // Reading a non-null error marks it observed and detaches the unobserved-error
                // handler by clearing its target. isFaulted calls this method, so it has the same
                // effect.
                errorObserved = true;
                if (unobservedErrorHandler != null) {
                    unobservedErrorHandler.target = null;
                    unobservedErrorHandler = null;
                }
            }
            return error;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return getError() != null;
        }
    }

    public final void runContinuations() {
        synchronized (lock) {
            // Continuations run on the completing thread while the lock is held, and each one only
            // schedules work on its executor. An exception from one stops the loop, skips the
            // rest, leaves the list in place and propagates out of the trySet call.
            for (Continuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.apply(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            continuations = null;
        }
    }

    public boolean trySetCancelled() {
        synchronized (lock) {
            // Only the first of trySetCancelled, trySetError and trySetResult wins; later calls
            // return false and change nothing.
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public boolean trySetError(Exception error) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.error = error;
            errorObserved = false;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }
}
