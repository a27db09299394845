/*
 * A one-shot result holder: the first trySet call records the outcome and runs the queued
 * continuations, and every later trySet returns false. continueWith either queues its work or,
 * once the task is complete, runs it at once. Each continuation goes to its executor, and its
 * return value, CancellationException or other exception becomes the outcome of a new task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task that completes once, with a result, an error or as cancelled, then runs its continuations.
 */
public class ChainedTask<T> {

    /**
     * Runs the continuation on the thread that completes the task.
     */
    public static final Executor continuationExecutor = Runnable::run;

    private boolean complete;
    private boolean cancelled;
    private T result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<>();

    public boolean trySetResult(T value) {
        return complete(value, null, false);
    }

    public boolean trySetError(Exception e) {
        return complete(null, e, false);
    }

    public boolean trySetCancelled() {
        return complete(null, null, true);
    }

    private boolean complete(T value, Exception e, boolean cancel) {
        List<Runnable> pending;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            error = e;
            cancelled = cancel;
            pending = continuations;
            // Nulling the list marks it as consumed; continueWith only adds to it while complete
            // is false, under the same lock.
            continuations = null;
        }
        // These run after the lock is released, so the work they hand to executors can read this
        // task's synchronized getters.
        for (Runnable r : pending) {
            r.run();
        }
        return true;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized boolean isFaulted() {
        return error != null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    /** Runs the continuation on executor once this task completes; the returned task holds its outcome. */
    public <R> ChainedTask<R> continueWith(TaskContinuation<T, R> continuation, Executor executor, CancelToken token) {
        TaskCompleter<R> completer = new TaskCompleter<>();
        Runnable run = () -> executor.execute(() -> {
            try {
                completer.setResult(continuation.then(this));
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (Exception e) {
                completer.setException(e);
            }
        });
        synchronized (this) {
            if (!complete) {
                continuations.add(run);
                return completer.task;
            }
        }
        // The task was already complete, so the work goes straight to the executor.
        run.run();
        return completer.task;
    }
}
