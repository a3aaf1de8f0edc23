/*
 * Receives an encoder's errors, encoded data, output format and stop; DEFAULT_CALLBACK is one
 * shared OptionsDialog(0).
 */
package app.browser;

import androidx.camera.video.internal.encoder.EncodeException;
import androidx.fragment.app.g1_2;

public interface EncoderCallback {

    OptionsDialog DEFAULT_CALLBACK = new OptionsDialog(0);

    void onEncodeError(EncodeException e);

    void onEncodedData(EncodedData encodedData);

    void onOutputFormat(g1_2 mediaFormat);

    void onStopped();
}
