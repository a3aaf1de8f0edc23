/*
 * Runs on its own thread and calls deleteHiddenImage on the holder for each HideImage in the list,
 * in list order. The stored mode is switched on, but both the 0 case and the default run the same
 * loop.
 */
package app.lock.tasks;

import app.cache.MediaDataHolder;
import com.elrelin.caculator.lock.data.HideImage;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageHideThread extends Thread {
    public final MediaDataHolder imageHider;
    public final ArrayList<HideImage> images;
    public final int mode;

    public ImageHideThread(MediaDataHolder mediaDataHolder, ArrayList<HideImage> arrayList, int mode) {
        this.mode = mode;
        this.imageHider = mediaDataHolder;
        this.images = arrayList;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        int currentMode = this.mode;
        ArrayList<HideImage> arrayList = this.images;
        MediaDataHolder mediaDataHolder = this.imageHider;
        // The list is iterated directly, so structural changes made to it from another thread
        // during the run can make the iterator throw ConcurrentModificationException.
        switch (currentMode) {
            case 0:
                Iterator<HideImage> it = arrayList.iterator();
                while (it.hasNext()) {
                    HideImage image = it.next();
                    mediaDataHolder.deleteHiddenImage(image);
                }
                return;
            default:
                Iterator<HideImage> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    HideImage image2 = it2.next();
                    mediaDataHolder.deleteHiddenImage(image2);
                }
                return;
        }
    }
}
