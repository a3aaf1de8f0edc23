/*
 * Declares three abstract measurement operations, each taking a Continuation and returning Object,
 * the form a Kotlin suspend function has when called from Java.
 */
package ads.privacy;

import android.net.Uri;
import android.view.InputEvent;

import kj.Continuation;

public abstract class MeasurementController {
    public abstract Object getMeasurementApiStatus(Continuation continuation);

    public abstract Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation);

    public abstract Object registerTrigger(Uri uri, Continuation continuation);
}
