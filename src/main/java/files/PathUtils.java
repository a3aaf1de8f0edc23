package files;

/** The file a download is written to until it completes: the target path plus ".temp". */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getTempPath(String targetPath) {
        return targetPath + ".temp";
    }
}
