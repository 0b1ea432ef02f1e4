/*
 * Singleton holding one cached thread pool, which starts threads on demand and reuses idle ones.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background executors. executor runs its work on executorService's threads.
 */
public class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public final ExecutorService executorService;
    public final Executor executor;

    public TaskExecutors() {
        executorService = Executors.newCachedThreadPool();
        // Same object as executorService, so shutting the service down also stops work sent
        // through executor.
        executor = executorService;
    }
}
