/*
 * Configures an ImageDecoder once the image header is known, using values read from a Glide
 * options object at construction. It selects between two decoder settings, optionally applies an
 * RGB 565 setting, attaches a partial-image listener, and sets a target size scaled from the
 * source dimensions. When a color space is preferred, it also chooses the target color space.
 */
package app.image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.google.android.play.core.assetpacks.p_2;

import i7.m_2;
import i7.o_2;
import i7.u_2;

import z6.g_2;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final int requestedWidth;
    public final int requestedHeight;
    public final DecodeFormat decodeFormat;
    public final m_2 sizeStrategy;
    public final boolean allowHardwareDecode;
    public final PreferredColorSpace preferredColorSpace;

    public final u_2 downsampleStrategy = u_2.a();

    @Override
    public final void onHeaderDecoded(
            ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (downsampleStrategy.b(requestedWidth, requestedHeight, allowHardwareDecode, false)) {
            com.google.android.material.bottomappbar.a_2.n(decoder);
        } else {
            com.google.android.material.bottomappbar.a_2.A(decoder);
        }

        // A missing format option is null, which does not equal PREFER_RGB_565, so this step is
        // skipped.
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            com.google.android.material.bottomappbar.a_2.D(decoder);
        }

        decoder.setOnPartialImageListener(new PartialImageListener());

        Size size = info.getSize();

        // Integer.MIN_VALUE in a requested dimension means the source dimension is used. For
        // example, a request of MIN_VALUE x 300 on a 1200x800 image targets 1200x300.
        int targetWidth =
                requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight =
                requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

        // A single factor is applied to both sides, so the output keeps the source aspect ratio.
        // For example, a factor of 0.5 on 1200x800 gives 600x400 after rounding.
        float scaleFactor =
                sizeStrategy.b(size.getWidth(), size.getHeight(), targetWidth, targetHeight);

        int outWidth = Math.round(scaleFactor * size.getWidth());
        int outHeight = Math.round(scaleFactor * size.getHeight());

        boolean isLoggable = Log.isLoggable("ImageDecoder", 2);
        if (isLoggable) {
            size.getWidth();
            size.getHeight();
        }

        decoder.setTargetSize(outWidth, outHeight);

        // With no preference, the decoder keeps its default color space.
        if (preferredColorSpace == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // Display P3 is chosen only when it is requested and the source reports a wide-gamut
            // color space. Every other case, including a source with no color space, gets sRGB.
            ColorSpace.Named namedColorSpace =
                    preferredColorSpace == PreferredColorSpace.DISPLAY_P3
                            && info.getColorSpace() != null
                            && info.getColorSpace().isWideGamut()
                            ? ColorSpace.Named.DISPLAY_P3
                            : ColorSpace.Named.SRGB;
            decoder.setTargetColorSpace(ColorSpace.get(namedColorSpace));
        } else if (Build.VERSION.SDK_INT >= 26) {
            decoder.setTargetColorSpace(p_2.h());
        }
    }

    public HeaderDecodedListener(
            final int requestedWidth,
            final int requestedHeight,
            final g_2 options
    ) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        // Each option is read by key. Missing keys yield null, so the format and color-space
        // fields may be null.
        this.decodeFormat = (DecodeFormat) options.c(o_2.f);
        this.sizeStrategy = (m_2) options.c(m_2.g);
        // A missing key counts as false.
        this.allowHardwareDecode = options.c(o_2.i) != null && (Boolean) options.c(o_2.i);
        this.preferredColorSpace = (PreferredColorSpace) options.c(o_2.g);
    }
}
