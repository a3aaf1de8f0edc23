/*
 * A Binder IInterface subtype that adds no methods of its own.
 */
package ads.util;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
