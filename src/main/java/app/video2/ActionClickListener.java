/*
 * Routes a click by type to one of the adapter's two actions: 0 invokes onDefaultClick, and any
 * other value invokes onDownloadClick. Each field is cast to VideoAlbumSupplier, so it must hold
 * that type or the cast fails.
 */
package app.video2;

import android.view.View;

import app.hidephoto.album.HideAlbumAdapter;

public final class ActionClickListener implements View.OnClickListener {
    public final HideAlbumAdapter holder;
    public final int type;

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0: {
                ((VideoAlbumSupplier) this.holder.onDefaultClick).invoke();
                return;
            }
            default: {
                ((VideoAlbumSupplier) this.holder.onDownloadClick).invoke();
                return;
            }
        }
    }

    public ActionClickListener(HideAlbumAdapter hideAlbumAdapter, int i) {
        this.type = i;
        this.holder = hideAlbumAdapter;
    }

}
