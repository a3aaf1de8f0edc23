/*
 * Supplies the media format, MIME type and timebase an encoder is set up with.
 */
package app.browser;

import android.media.MediaFormat;

import androidx.camera.core.impl.Timebase;

public interface EncoderConfig {

    MediaFormat getMediaFormat();

    String getMimeType();

    Timebase getTimebase();
}
