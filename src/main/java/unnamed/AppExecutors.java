package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Worker pool for the encodes.
 */
public final class AppExecutors {
    public static final ExecutorService service = Executors.newCachedThreadPool();
}
