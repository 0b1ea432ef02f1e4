/*
 * Unit tests of Task that run on the plain JVM with no Android runner. QueueExecutor lets a test
 * choose when queued work runs, which keeps scheduling apart from completion: callAsync bodies and
 * continuations wait in the queue until runAll. The tests cover the shared tasks for null, true
 * and false, errors from callables and from an executor that refuses work, when continuations run
 * and when they are cancelled, and that a task's first completion sticks and reading its error
 * sets errorObserved.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;

public class TaskTest {

    /** Holds the work it is given until run() is called. */
    static class QueueExecutor implements Executor {
        /**
         * Work is kept in submission order and runs first in, first out.
         */
        final List<Runnable> queue = new ArrayList<>();

        @Override
        public void execute(Runnable command) {
            queue.add(command);
        }

        void runAll() {
            // Loops until the queue is empty rather than over a snapshot, so work queued by
            // running work, such as a continuation, also runs in the same call.
            while (!queue.isEmpty()) {
                queue.remove(0).run();
            }
        }
    }

    @Test
    public void forResultAndCallAsyncGiveCompletedTasks() {
        assertSame(Task.COMPLETED_TASK, Task.forResult(null));
        assertSame(Task.TRUE_TASK, Task.forResult(true));
        assertSame(Task.FALSE_TASK, Task.forResult(false));
        Task<String> text = Task.forResult("done");
        assertTrue(text.isCompleted());
        assertEquals("done", text.getResult());
        // Other results get a new task on each call; only the null, true and false tasks are
        // shared.
        assertNotSame(text, Task.forResult("done"));

        QueueExecutor executor = new QueueExecutor();
        Task<String> ok = Task.callAsync(() -> "42", executor);
        final IOException failure = new IOException("offline");
        Task<String> failing = Task.callAsync(new Callable<String>() {
            @Override
            public String call() throws Exception {
                throw failure;
            }
        }, executor);
        // Nothing runs until the given executor runs the work.
        assertFalse(ok.isCompleted());
        // Both callables are queued and neither has run yet; runAll then completes them in order.
        assertEquals(2, executor.queue.size());
        executor.runAll();
        assertEquals("42", ok.getResult());
        assertNull(ok.getError());
        assertTrue(failing.isCompleted());
        assertSame(failure, failing.getError());

        final RejectedExecutionException refusal = new RejectedExecutionException("shut down");
        // This executor throws on execute, and callAsync turns that into a task already failed
        // with an ExecutorException wrapping the refusal, rather than throwing.
        Task<String> refused = Task.callAsync(() -> "never", command -> {
            throw refusal;
        });
        assertTrue(refused.isCompleted());
        assertTrue(refused.getError() instanceof ExecutorException);
        assertSame(refusal, refused.getError().getCause());
    }

    @Test
    public void continueWithRunsWhenTheTaskCompletes() {
        QueueExecutor executor = new QueueExecutor();
        Task<Integer> pending = new Task<>();
        // Registered on an incomplete task, so nothing is queued until trySetResult; the null
        // token means it cannot be cancelled.
        Task<String> next = pending.continueWith(task -> "got " + task.getResult(), executor, null);
        assertTrue(executor.queue.isEmpty());
        assertTrue(pending.trySetResult(7));
        executor.runAll();
        assertTrue(next.isCompleted());
        assertEquals("got 7", next.getResult());

        // Already completed: handed to the executor at once.
        Task<String> atOnce = Task.forResult(3).continueWith(task -> "now " + task.getResult(),
                ExecutorHolder.INSTANCE.executor, null);
        // The result is readable at once, so ExecutorHolder.INSTANCE.executor ran the continuation
        // before continueWith returned.
        assertEquals("now 3", atOnce.getResult());

        // A continuation that throws faults the returned task.
        final IllegalStateException bad = new IllegalStateException("bad");
        Task<String> faulted = Task.forResult(1).continueWith(task -> {
            throw bad;
        }, ExecutorHolder.INSTANCE.executor, null);
        // The exception thrown by the continuation becomes the returned task's error, the very
        // same object.
        assertSame(bad, faulted.getError());

        // Cancellation asked for before the task completes cancels the continuation.
        CancellationToken token = new CancellationToken();
        Task<Integer> later = new Task<>();
        Task<String> skipped = later.continueWith(task -> "ran", executor, token);
        // Set after registration but before the task completes; the continuation then ends
        // cancelled with no result instead of running.
        token.cancellationRequested = true;
        assertTrue(later.trySetResult(1));
        executor.runAll();
        assertTrue(skipped.isCancelled());
        assertNull(skipped.getResult());
    }

    @Test
    public void firstCompletionWinsAndReadingTheErrorObservesIt() {
        Task<String> task = new Task<>();
        assertTrue(task.trySetResult("first"));
        // Once a task completes, every later trySet call returns false and changes nothing.
        assertFalse(task.trySetResult("second"));
        assertFalse(task.trySetError(new Exception("late")));
        assertFalse(task.trySetCancelled());
        assertEquals("first", task.getResult());
        assertNull(task.getError());
        assertFalse(task.isCancelled());

        Task<String> failed = new Task<>();
        Exception error = new Exception("broken");
        assertTrue(failed.trySetError(error));
        assertFalse(failed.trySetResult("too late"));
        // Storing the error doesn't set errorObserved; only reading it through getError does.
        assertFalse(failed.errorObserved);
        assertSame(error, failed.getError());
        assertTrue(failed.errorObserved);
        assertNull(failed.getResult());
    }
}
