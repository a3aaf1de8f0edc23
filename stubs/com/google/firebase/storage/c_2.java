// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which is not served: a file
// download task under the internal name the app uses. The bucket is a local folder: gs://bucket/path
// is read from <firebase.storage.dir>/bucket/path, the folder the system property
// "firebase.storage.dir" names. v(2) queues the task, run() copies the object to the destination;
// then the success (b) or failure (c) listeners are called on the main thread, as Firebase does.
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    /** The system property naming the folder that holds the buckets. */
    public static final String ROOT_PROPERTY = "firebase.storage.dir";

    /** Listeners for one outcome; one added after the task ended is called at once. */
    public final class ListenerQueue {
        public final List<Object> listeners = new ArrayList<>();
        private final boolean success;

        ListenerQueue(boolean success) {
            this.success = success;
        }

        public void a(Activity activity, Object listener) {
            synchronized (c_2.this) {
                listeners.add(listener);
                if (state == (success ? SUCCESS : FAILURE)) {
                    post(listener);
                }
            }
        }

        private void post(Object listener) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (success) {
                    ((OnSuccessListener) listener).onSuccess(bytes);
                } else {
                    ((OnFailureListener) listener).onFailure(error);
                }
            });
        }
    }

    private static final int QUEUED = 2;
    private static final int SUCCESS = 128;
    private static final int FAILURE = 64;

    public final f_2 reference;
    public final Uri destination;
    public final ListenerQueue b = new ListenerQueue(true);
    public final ListenerQueue c = new ListenerQueue(false);
    private int state = 1;
    /** The size of the downloaded file, handed to the success listeners. */
    private Long bytes;
    private Exception error;

    public c_2(f_2 reference, Uri destination) {
        this.reference = reference;
        this.destination = destination;
    }

    /** Moves a new task to the queued state (2); false when it is already under way or done. */
    public synchronized boolean v(int state) {
        if (state != QUEUED || this.state != 1) {
            return false;
        }
        this.state = QUEUED;
        return true;
    }

    /** Downloads the object into the destination file; call off the main thread. */
    public void run() {
        File target = new File(destination.getPath());
        long size = 0;
        Exception failure = null;
        String root = System.getProperty(ROOT_PROPERTY);
        File source = root == null ? null : new File(new File(root, reference.storage.d), reference.uri.getPath());
        try {
            if (source == null || !source.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + reference.uri);
            }
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            size = target.length();
        } catch (IOException e) {
            target.delete();
            failure = e;
        }
        synchronized (this) {
            bytes = size;
            error = failure;
            state = failure == null ? SUCCESS : FAILURE;
            for (Object listener : (failure == null ? b : c).listeners) {
                (failure == null ? b : c).post(listener);
            }
        }
    }
}
