package engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.base.ParcelReader;
import files.PathUtils;

/**
 * One file transfer of the download engine: its address, target path, the row it came from
 * (source) and the listener told about it. A negative state.status means the transfer is over
 * (paused, failed or completed). run() fetches the address over HTTP into a ".temp" file beside
 * the target and moves it onto the target when all bytes are in.
 */
public class TransferTask implements Runnable {
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_PROGRESS = 3;
    public static final int STATUS_STARTED = 6;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_PAUSED = -2;
    public static final int STATUS_COMPLETED = -3;

    /** The transfer's state; status is one of the STATUS values, 0 before it is queued. */
    public static final class State {
        public volatile int status;
    }

    public final String url;
    public String path;
    public String fileName;
    public UrlDownloadExt source;
    public Object listener;
    public final State state = new State();

    /** Set by the queue: the transfer may only run on a Wi-Fi network. */
    public boolean wifiRequired;
    /** Bytes written so far and the full size (-1 while the server has not said). */
    public long soFar;
    public long total = -1;
    /** Current speed in Kb/s. */
    public int speed;

    public TransferTask(String url) {
        this.url = url;
    }

    /** Same address and path give the same id. */
    public int getId() {
        return (url + "|" + path).hashCode();
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void pause() {
        synchronized (state) {
            state.status = STATUS_PAUSED;
        }
    }

    @Override
    public void run() {
        TransferListener callback = (TransferListener) listener;
        if (state.status == STATUS_PAUSED) {
            // Paused while it waited for a worker.
            callback.paused(this);
            return;
        }
        setStatusUnlessPaused(STATUS_STARTED);
        callback.started(this);
        File temp = new File(PathUtils.getTempPath(path));
        ((TaskStore) EngineContext.instance.taskStore).put(getId(), path);
        HttpURLConnection connection = null;
        try {
            if (wifiRequired && !onWifi()) {
                throw new IOException("Only allows downloading this task on the wifi network type");
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            total = connection.getContentLengthLong();
            setStatusUnlessPaused(STATUS_CONNECTED);
            soFar = 0;
            long start = System.currentTimeMillis();
            long reported = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (state.status == STATUS_PAUSED) {
                        callback.paused(this);
                        return;
                    }
                    out.write(buffer, 0, read);
                    soFar += read;
                    long now = System.currentTimeMillis();
                    if (reported == 0 || now - reported >= 200) {
                        reported = Math.max(now, 1);
                        report(callback, now - start);
                    }
                }
            }
            if (total < 0) {
                total = soFar;
            }
            report(callback, System.currentTimeMillis() - start);
            File target = new File(path);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot move " + temp + " to " + target);
            }
            state.status = STATUS_COMPLETED;
            callback.completed(this);
        } catch (Exception e) {
            temp.delete();
            state.status = STATUS_ERROR;
            callback.error(this, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            TaskRegistry.instance.items.remove(this);
        }
    }

    private void report(TransferListener callback, long elapsed) {
        speed = (int) (soFar / Math.max(elapsed, 1L));
        setStatusUnlessPaused(STATUS_PROGRESS);
        callback.progress(this);
    }

    /** A pause that arrived meanwhile is kept: the read loop then sees it and stops. */
    private void setStatusUnlessPaused(int status) {
        synchronized (state) {
            if (state.status != STATUS_PAUSED) {
                state.status = status;
            }
        }
    }

    private static boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) ParcelReader.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
