// Stand-in for the Runnable of Crashlytics' Utils.callTask (private there): the callable's task completes the source.
package a8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class l0_2 implements Runnable {
    private final Callable<? extends Task<?>> callable;
    private final TaskCompletionSource<Object> source;

    public l0_2(Callable<? extends Task<?>> callable, TaskCompletionSource<Object> source) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            callable.call().continueWith(m0_2.a, task -> {
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else if (task.getException() != null) {
                    source.setException(task.getException());
                }
                return null;
            });
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
