package unnamed;

/**
 * A flag through which a caller asks that pending work be cancelled.
 */
public class CancelToken {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancellationRequested() {
        return cancelled;
    }
}
