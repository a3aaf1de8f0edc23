/*
 * Click listener for the two fixed album rows of HideAlbumAdapter. Kind 0 calls the adapter's
 * onDefaultClick with the row position, and any other kind calls onDownloadClick. Both callbacks
 * are cast to AlbumMenuAction, which matches only the photo-mode adapter, and that is the only
 * mode in which HideAlbumAdapter creates these listeners.
 */
package app.hidephoto.album;

import android.view.View;

public final class AlbumItemClick implements View.OnClickListener {
    public final HideAlbumAdapter owner;
    public final int position;
    public final int kind;

    public AlbumItemClick(HideAlbumAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
	public final void onClick(View view) {
        int position = this.position;
        HideAlbumAdapter adapter = this.owner;
        switch (this.kind) {
            case 0:
                ((AlbumMenuAction) adapter.onDefaultClick).invoke(Integer.valueOf(position));
                return;

            default:
                ((AlbumMenuAction) adapter.onDownloadClick).invoke(Integer.valueOf(position));
                return;
        }
    }
}
