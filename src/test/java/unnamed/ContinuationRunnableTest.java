/*
 * Plain JUnit tests for ContinuationRunnable and TaskCompleter. The run helper wraps a
 * continuation that returns or throws a given value, runs it once with a given cancel token, and
 * returns the source's task. The tests check how a returned task's result, error or cancellation
 * reaches the source, that a thrown Exception becomes the error, that a cancelled token wins, and
 * that a completer takes only one completion.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContinuationRunnableTest {

    private static ChainedTask<Object> run(Object returned, CancelToken token) {
        TaskCompleter<Object> source = new TaskCompleter<>();
        ContinuationRunnable<Object, Object> r = new ContinuationRunnable<>(source, t -> {
            if (returned instanceof Exception) throw (Exception) returned;
            return returned;
        }, null);
        r.cancelToken = token;
        r.run();
        return source.task;
    }

    @Test
    public void copiesOutcomeIntoCompletionSource() {
        TaskCompleter<Object> a = new TaskCompleter<>(), b = new TaskCompleter<>(), d = new TaskCompleter<>();
        // Task a is still pending when run returns; its result reaches out only after setResult
        // below.
        ChainedTask<Object> out = run(a.task, new CancelToken());
        a.setResult("x");
        assertEquals("x", out.getResult());
        Exception e = new Exception();
        b.setException(e);
        assertSame(e, run(b.task, null).getError());
        // Here the continuation throws e instead of returning a task.
        assertSame(e, run(e, null).getError());
        d.setCancelled();
        assertTrue(run(d.task, null).isCancelled());
        // A null return still completes the source, so a later trySetResult is refused.
        assertFalse(run(null, null).trySetResult(1));
        CancelToken token = new CancelToken();
        token.cancel();
        // The token is cancelled before run, so the source is cancelled even though task a has
        // already finished with "x".
        assertTrue(run(a.task, token).isCancelled());
    }

    @Test(expected = IllegalStateException.class)
    public void taskCompletesOnce() {
        TaskCompleter<Object> c = new TaskCompleter<>();
        c.setResult(1);
        // A completer that already has a result throws on a second completion.
        c.setCancelled();
    }
}
