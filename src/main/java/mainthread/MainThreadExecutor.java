package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread through its handler (the main looper's unless one is set). */
public final class MainThreadExecutor implements Executor {
    public Handler handler;

    @Override
    public void execute(Runnable command) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(command);
    }
}
