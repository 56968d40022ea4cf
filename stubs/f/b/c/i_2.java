// Wrapper of bolts' Task (com.parse.bolts:bolts-tasks) under the names the plug-in calls.
package f.b.c;

import bolts.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class i_2<T> {
    /** Runs continuations on the main thread. */
    public static Executor j = Task.UI_THREAD_EXECUTOR;

    public final Task<T> task;

    public i_2(Task<T> task) {
        this.task = task;
    }

    /** Runs the callable now; the task holds its result or its exception. */
    public static <T> i_2<T> b(Callable<T> callable) {
        return new i_2<>(Task.call(callable));
    }

    public static <T> i_2<T> b(Exception error) {
        return new i_2<>(Task.forError(error));
    }

    public T b() {
        return task.getResult();
    }

    public Exception getError() {
        return task.getError();
    }

    public <R> i_2<R> a(g_2<T, R> continuation) {
        return new i_2<>(task.continueWith(t -> continuation.a(new i_2<>(t))));
    }

    public <R> i_2<R> a(g_2<T, R> continuation, Executor executor, d_2 cancellationToken) {
        // The token is ignored; bolts would skip the continuation once its token is cancelled.
        return new i_2<>(task.continueWith(t -> continuation.a(new i_2<>(t)), executor));
    }
}
