/*
 * Wraps a platform MeasurementManager by passing it to MeasurementManagerImplCommon; the subclass
 * declares nothing beyond this constructor.
 */
package ads.privacy;

import android.adservices.measurement.MeasurementManager;

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon;

public final class MeasurementManagerImpl extends MeasurementManagerImplCommon {
    public MeasurementManagerImpl(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
