/*
 * An abstract base for Parcelable.Creator types; it declares no members.
 */
package connection;

import android.os.Parcelable;

public abstract class AbstractParcelCreator implements Parcelable.Creator {
}
