/*
 * Watches sensor events and calls the assigned listener when total acceleration exceeds 2.3 g.
 * Each callback first asks ErrorGuard whether this object is disabled. Any error thrown inside a
 * callback is passed to ErrorGuard.handle instead of propagating.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeDetector implements SensorEventListener {
    public ShakeListener listener;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
        if (ErrorGuard.isDisabled(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(sensor, "sensor");
        } catch (Throwable th) {
            ErrorGuard.handle(this, th);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (ErrorGuard.isDisabled(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(sensorEvent, "event");
            ShakeListener shakeListener = this.listener;
            // With no listener set, events are ignored.
            if (shakeListener != null) {
                // Acceleration per axis in units of standard gravity.
                double d = sensorEvent.values[0] / 9.80665f;
                double d2 = sensorEvent.values[1] / 9.80665f;
                double d3 = sensorEvent.values[2] / 9.80665f;
                // Takes the magnitude of the three-axis vector. Readings of (0, 0, 9.81) give
                // about 1.0 and do not trigger, while (15, 15, 9.81) give about 2.38 and do. Each
                // event above the threshold calls onShake again, with no debounce.
                if (Math.sqrt((d3 * d3) + ((d2 * d2) + (d * d))) > 2.3d) {
                    shakeListener.onShake();
                }
            }
        } catch (Throwable th) {
            ErrorGuard.handle(this, th);
        }
    }
}
