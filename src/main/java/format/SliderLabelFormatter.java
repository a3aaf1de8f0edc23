package format;

import androidx.annotation.NonNull;

import app.media.util.MediaFileUtils;

import com.google.android.material.slider.LabelFormatter;

/**
 * Slider labels by kind. Kind 24 (video player): the position in ms as a play time, e.g. "01:05".
 */
public final class SliderLabelFormatter implements LabelFormatter {
    public final int kind;

    public SliderLabelFormatter(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public String getFormattedValue(float value) {
        return MediaFileUtils.formatDuration((long) value);
    }
}
