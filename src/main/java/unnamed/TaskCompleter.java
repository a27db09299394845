/*
 * Write side of a ChainedTask: the result, error or cancellation is set on task, and each setter
 * throws IllegalStateException when the matching try* method on task returns false.
 */
package unnamed;

public class TaskCompleter<TResult> {
    public final ChainedTask<TResult> task = new ChainedTask<>();

    public void setCancelled() {
        if (!task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setException(Exception exception) {
        if (!task.trySetError(exception)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setResult(TResult result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }
}
