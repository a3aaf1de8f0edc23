/*
 * Binder interface that declares nothing beyond what IInterface declares.
 */
package remote.ipc;

import android.os.IInterface;

public interface IService extends IInterface {
}
