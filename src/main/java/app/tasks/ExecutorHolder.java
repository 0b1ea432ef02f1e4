/*
 * Synchronous executor singleton: execute runs the command to completion on the caller's thread,
 * so the command's exceptions reach the caller.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Holds an executor that runs each work item at once, on the calling thread.
 */
public class ExecutorHolder {

    public static final ExecutorHolder INSTANCE = new ExecutorHolder();

    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
}
