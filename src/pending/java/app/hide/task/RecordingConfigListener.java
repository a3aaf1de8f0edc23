/*
 * Listens for Android audio recording configuration changes and passes along the state of the
 * monitored AudioRecord's own configuration to the monitor's onConfigChanged.
 */
package app.hide.task;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import audio.RecordingConfigs;

import java.util.Iterator;
import java.util.List;

public final class RecordingConfigListener extends AudioManager.AudioRecordingCallback {
    public final RecordingMonitor recorder;

    public RecordingConfigListener(RecordingMonitor recorder) {
        super();
        this.recorder = recorder;
    }

    @Override  // android.media.AudioManager$AudioRecordingCallback
    public final void onRecordingConfigChanged(List configs) {
        Iterator iterator = configs.iterator();
        while(true) {
            boolean hasNext = iterator.hasNext();
            if(!hasNext) {
                return;
            }

            AudioRecordingConfiguration configuration = ((AudioRecordingConfiguration) iterator.next());
            int sessionId = configuration.getClientAudioSessionId();
            // Configurations are matched by client audio session id. The first match is forwarded
            // and the scan stops. A list with no match changes nothing.
            if(sessionId == this.recorder.audioRecord.getAudioSessionId()) {
                this.recorder.onConfigChanged(RecordingConfigs.stateOf(configuration));
                return;
            }
        }
    }
}
