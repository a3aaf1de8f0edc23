package engine;

import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;

/**
 * One file transfer of the download engine: its address, target path, the row it came from
 * (source) and the listener told about it. A negative state.status means the transfer is over
 * (paused, failed or completed).
 */
public class TransferTask {
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_PAUSED = -2;
    public static final int STATUS_COMPLETED = -3;

    /** The transfer's state; status is one of the STATUS values, 0 before it is queued. */
    public static final class State {
        public int status;
    }

    public final String url;
    public String path;
    public String fileName;
    public UrlDownloadExt source;
    public Object listener;
    public final State state = new State();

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
        state.status = STATUS_PAUSED;
    }
}
