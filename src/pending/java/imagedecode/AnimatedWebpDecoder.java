/*
 * Detects and decodes animated WebP images using Glide's image header types. Type 0 works on a
 * ByteBuffer and any other type works on an InputStream. isAnimatedWebp asks the parsers held in
 * the DispatchHolder for the image type and returns true only for ANIMATED_WEBP. decode wraps the
 * data in an android.graphics.ImageDecoder.Source, which needs API 28 or later, and hands it to
 * DispatchHolder.decodeAnimatedWebp with the target size and options.
 */
package imagedecode;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser;

import decoding.DecodeOptions;
import decoding.TypeFactory;

import app.browser.DispatchHolder;

import helpers.RateHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import pool.ArrayBufferPool;

import resource.LoadedResource;

import util.StreamBuffers;

public final class AnimatedWebpDecoder implements TypeFactory {

    public final int type;
    public final DispatchHolder parsers;

    public AnimatedWebpDecoder(DispatchHolder dispatchHolder, int type) {
        this.type = type;
        this.parsers = dispatchHolder;
    }

    @Override
    public final boolean isAnimatedWebp(Object data, DecodeOptions options) throws IOException {
        switch (this.type) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) data;
                DispatchHolder bufferHolder = this.parsers;
                return RateHelper.getTypeFromBuffer((ArrayList)bufferHolder.primary, buffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
            default:
                InputStream inputStream = (InputStream) data;
                DispatchHolder streamHolder = this.parsers;
                // The stream path also passes the holder's secondary value as an ArrayBufferPool,
                // while the buffer path passes only the parser list.
                return RateHelper.getTypeFromStream((ArrayList)streamHolder.primary, inputStream, (ArrayBufferPool) streamHolder.secondary) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }

    @Override
    public final LoadedResource decode(Object data, int width, int height, DecodeOptions options) throws IOException {
        switch (this.type) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                ImageDecoder.Source createSource = ImageDecoder.createSource(byteBuffer);
                return DispatchHolder.decodeAnimatedWebp(createSource, width, height, options);
            default:
                InputStream inputStream = (InputStream) data;
                // The stream is first turned into a ByteBuffer with StreamBuffers.toByteBuffer, so
                // both paths build their source from a buffer.
                ImageDecoder.Source createSource2 = ImageDecoder.createSource(StreamBuffers.toByteBuffer(inputStream));
                return DispatchHolder.decodeAnimatedWebp(createSource2, width, height, options);
        }
    }
}
