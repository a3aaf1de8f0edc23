package analysis;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

/**
 * Camera frame analysis: the average brightness (luma 0..255) of a frame, reported to the
 * listener at most once a second.
 */
public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
    public static final long INTERVAL_MS = 1000L;

    public final Function1 listener;
    private long lastAnalyzed;

    public FrameAnalyzer(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        try {
            long now = System.currentTimeMillis();
            if (now - lastAnalyzed < INTERVAL_MS || image.getPlanes().length == 0) {
                return;
            }
            lastAnalyzed = now;
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            buffer.rewind();
            int count = buffer.remaining();
            long sum = 0;
            while (buffer.hasRemaining()) {
                sum += buffer.get() & 0xFF;
            }
            double luma = count == 0 ? 0.0 : (double) sum / count;
            if (listener != null) {
                listener.invoke(luma);
            }
        } finally {
            image.close();
        }
    }
}
