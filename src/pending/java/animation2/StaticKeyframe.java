/*
 * Animation with no keyframes whose value always comes from its value callback. The callback gets
 * the fixed staticValue as both start and end value, and the current progress for all three
 * progress arguments; setProgress only stores that progress.
 */
package animation2;

import app.browser.DispatchHolder;

import java.util.Collections;

import values.KeyframeValue;

public final class StaticKeyframe extends BaseKeyframe {
    public final Object staticValue;

    public StaticKeyframe(DispatchHolder valueCallback, Object staticValue) {
        super(Collections.EMPTY_LIST);
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    @Override
    public final Object getValue() {
        // The callback is used without a check, so getValue requires a non-null callback.
        DispatchHolder callback = this.valueCallback;
        float currentProgress = this.progress;
        return callback.updateParams(0.0f, 0.0f, this.staticValue, this.staticValue, currentProgress, currentProgress, currentProgress);
    }

    @Override
    public final Object getValue(KeyframeValue keyframeValue, float progress) {
        return getValue();
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final void onValueChanged() {
        // Change notices are passed on only while a callback is set.
        if (this.valueCallback != null) {
            super.onValueChanged();
        }
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }
}
