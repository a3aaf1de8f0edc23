/*
 * Posted to the UI thread after audio items are hidden. It sets RESULT_OK with an empty intent on
 * the held preview screen and finishes it.
 */
package com.elrelin.caculator.lock.files.activity;

import android.app.Activity;
import android.content.Intent;

public class ResultFinisher implements Runnable {
    public final AudioPreViewActivity activity;

    public ResultFinisher(final AudioPreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run () {
        final Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
