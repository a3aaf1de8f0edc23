package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;
import android.os.Handler;

import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;

/**
 * Observer of the system auto-rotate setting for the video player: every change is read again.
 */
public final class k4_2 extends ContentObserver {
    public final VideoViewActivity activity;

    public k4_2(VideoViewActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.activity.updateRotationSetting();
    }
}
