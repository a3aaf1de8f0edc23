/*
 * Adapts SensorEventListener to two abstract hooks. The accuracy hook receives only the sensor.
 */
package ads.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListenerBase implements SensorEventListener {
    public abstract void handleAccuracyChanged(Sensor sensor);

    public abstract void handleSensorEvent(SensorEvent event);

    @Override  // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        this.handleAccuracyChanged(sensor);
    }

    @Override  // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent event) {
        this.handleSensorEvent(event);
    }
}
