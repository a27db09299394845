package unnamed;

/**
 * Work to run once a ChainedTask completes; its return value is the outcome of the next task.
 */
public interface TaskContinuation<T, R> {
    R then(ChainedTask<T> task) throws Exception;
}
