package processing;

/**
 * A snapshot of the download service's running downloads. refresh() tells the downloads
 * screen to redraw from it.
 */
public class ContentHolder {
    public Object[] contents = new Object[0];

    public Runnable onRefresh;

    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
