/*
 * Wraps a Drawable as a loaded image resource, with kind 0 for a plain drawable and kind 1 for an
 * AnimatedGifDrawable. For GIFs, size, draw preparation and recycling reach into the drawable's
 * FrameLoader and GifFrameDecoder. recycle stops playback, drops the frame targets and returns the
 * byte, int and bitmap buffers to their pools. get returns a new drawable from the constant state
 * when one exists.
 */
package imagedecode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.n_2;

import gif.AnimatedGifDrawable;
import gif.FrameLoader;
import gif.FrameTarget;

import gifdecoder.GifFrameDecoder;

import pool.ArrayBufferPool;
import pool.BitmapStore;

import provider.DownloadInfo;

import resource.DrawPreparable;
import resource.LoadedResource;

import util.Checks;

public final class DrawableResource implements LoadedResource, DrawPreparable {

    /**
     * getSize, getResourceClass and recycle treat any nonzero kind as a GIF. prepareToDraw2 casts
     * only for kind 1 and type-checks for every other value.
     */
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int type) {
        this.kind = type;
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void reset() {

    }

    @Override
    public void prepareToDraw2() {
        switch (this.kind) {
            // Kind 0 and any kind other than 1 land here. A BitmapDrawable prepares its bitmap, an
            // AnimatedGifDrawable its first frame, and any other drawable nothing.
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmapDrawable.getBitmap().prepareToDraw();
                    return;
                } else if (drawable instanceof AnimatedGifDrawable) {
                    ((FrameLoader) ((AnimatedGifDrawable) drawable).gifState.frameLoader).firstFrame.prepareToDraw();
                }
                return;
            case 1:
                FrameLoader state = (FrameLoader) ((AnimatedGifDrawable) this.drawable).gifState.frameLoader;
                state.firstFrame.prepareToDraw();
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                Drawable drawable = this.drawable;
                // Estimates 4 bytes per pixel from the intrinsic size, with a floor of 1. For
                // example, 100x50 gives 20000, both sides reported as -1 give 4, and width 10 with
                // height -1 gives 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) this.drawable;
                FrameLoader state = (FrameLoader) gifDrawable.gifState.frameLoader;
                GifFrameDecoder gifDecoder = state.gifDecoder;
                // The GIF size adds the raw data limit, the pixel byte array, four bytes per
                // scratch int and the first frame size. For example, 1000 + 2500 + 4*2500 + 10000
                // = 23500.
                int size = gifDecoder.rawData.limit();
                byte[] bArr = gifDecoder.mainPixels;
                int size2 = bArr.length + size;
                size2 = size2 + (gifDecoder.mainScratch.length * 4);
                size2 += state.firstFrameSize;
                return size2;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                // Kind 0 reports the drawable's runtime class rather than the Drawable base class.
                return this.drawable.getClass();
            default:
                return AnimatedGifDrawable.class;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                // Kind 0 holds nothing to release.
                break;
            default:
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) this.drawable;
                gifDrawable.stop();
                // Playback stops and the drawable is marked recycled before its frame state is
                // torn down.
                gifDrawable.recycled = true;
                FrameLoader state = (FrameLoader) gifDrawable.gifState.frameLoader;
                state.callbacks.clear();
                Bitmap bitmap = state.firstFrame;
                if (bitmap != null) {
                    // The first frame goes back to the bitmap pool and the field is nulled, so a
                    // second recycle does not return it again.
                    state.bitmapPool.put(bitmap);
                    state.firstFrame = null;
                }
                state.running = false;
                FrameTarget target = state.current;
                n_2 requestManager = state.requestManager;
                // Each of the current, next and pending targets is passed to the request manager's
                // i method and then nulled. Null targets are skipped.
                if (target != null) {
                    requestManager.i(target);
                    state.current = null;
                }
                target = state.next;
                if (target != null) {
                    requestManager.i(target);
                    state.next = null;
                }
                target = state.pending;
                if (target != null) {
                    requestManager.i(target);
                    state.pending = null;
                }
                GifFrameDecoder gifDecoder = state.gifDecoder;
                gifDecoder.header = null;
                byte[] bArr2 = gifDecoder.mainPixels;
                DownloadInfo downloadInfo = gifDecoder.bitmapProvider;

                // The byte and int buffers go to the array pool and the previous frame to the
                // bitmap pool, each only when present. The header, previous image, raw data and
                // transparency fields are cleared as well.
                if (bArr2 != null) {
                    ((ArrayBufferPool) downloadInfo.arrayPool).put(bArr2);
                }
                int[] scratch = gifDecoder.mainScratch;
                if (scratch != null) {
                    ((ArrayBufferPool) downloadInfo.arrayPool).put(scratch);
                }
                Bitmap previous = gifDecoder.previousImage;
                if (previous != null) {
                    ((BitmapStore) downloadInfo.bitmapPool).put(previous);
                }
                gifDecoder.previousImage = null;
                gifDecoder.rawData = null;
                gifDecoder.firstFrameTransparent = null;
                byte[] block = gifDecoder.block;
                if (block != null) {
                    ((ArrayBufferPool) downloadInfo.arrayPool).put(block);
                }

                // cleared is set last, after every buffer has been handed back.
                state.cleared = true;
                break;
        }
        return;
    }

    @Override
    public final Object get() {

        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state the wrapped drawable itself is returned, so callers then share
        // that instance.
        if (constantState == null) {
            return drawable;
        } else {
            return constantState.newDrawable();
        }

    }
}
