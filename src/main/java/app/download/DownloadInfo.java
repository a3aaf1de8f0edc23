package app.download;

/** A file the browser is asked to save: the name it is saved under, as the save-as dialog holds it. */
public final class DownloadInfo {
    public String fileName;

    public DownloadInfo(String fileName) {
        this.fileName = fileName;
    }
}
