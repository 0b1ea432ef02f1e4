package app.tasks;

/**
 * Parameter type of Task.continueWith, which does not read it.
 */
public class CancellationToken {
}
