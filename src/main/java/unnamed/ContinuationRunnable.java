/*
 * Runs a continuation against a finished task and settles completionSource with the outcome. If
 * the continuation returns a task, that task's outcome is forwarded once it completes, through
 * another continuation on ChainedTask.continuationExecutor; a null return settles with a null
 * result. A thrown CancellationException becomes cancellation, and any other exception becomes an
 * error.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {

    public final TaskCompleter<TContinuationResult> completionSource;
    public final TaskContinuation<TResult, TContinuationResult> continuation;
    public final ChainedTask<TResult> task;
    /**
     * Optional and not final. When it is set and cancellation has been requested by the time the
     * inner task completes, the result is cancelled whatever that task produced.
     */
    public CancelToken cancelToken;

    public ContinuationRunnable(TaskCompleter<TContinuationResult> taskCompletionSource,
                                TaskContinuation<TResult, TContinuationResult> continuation,
                                ChainedTask<TResult> task) {

        completionSource = taskCompletionSource;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            ChainedTask<TContinuationResult> result = (ChainedTask<TContinuationResult>) continuation.then(task);
            if (result == null) {
                completionSource.setResult(null);
            } else {
                result.continueWith(new TaskContinuation<TContinuationResult, Void>() {
                    @Override
                    public Void then(ChainedTask<TContinuationResult> task) {
                        if (cancelToken != null && cancelToken.isCancellationRequested()) {
                            completionSource.setCancelled();
                            return null;
                        }
                        // Cancellation is checked before fault, so a cancelled task is never
                        // reported as an error.
                        if (task.isCancelled()) {
                            completionSource.setCancelled();
                        } else if (task.isFaulted()) {
                            completionSource.setException(task.getError());
                        } else {
                            completionSource.setResult(task.getResult());
                        }

                        return null;
                    }
                }, ChainedTask.continuationExecutor, null);
            }
        } catch (CancellationException e) {
            completionSource.setCancelled();
        } catch (Exception e) {
            completionSource.setException(e);
        }
    }
}
