package dispatch;

import android.content.ClipboardManager;
import android.content.Context;

/** Gives the paste button (ClickHandler 9) the system clipboard. */
public class ClipboardHolder {
    public final ClipboardManager clipboard;

    public ClipboardHolder(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
