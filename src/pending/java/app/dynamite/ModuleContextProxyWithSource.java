/*
 * Makes client-side binder calls that each send two stub binders around a module ID and version,
 * and return the ModuleContext read from the reply. Both methods build identical parcels and
 * differ only in the transaction code, 2 or 3.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.BinderProxy;

import app.util2.ParcelUtils;

import remote.ModuleContext;
import remote.ModuleContextStub;

public final class ModuleContextProxyWithSource extends BinderProxy {
    /**
     * The arguments go in the order stub, module ID, version, second stub, and the receiver must
     * read them in that same order.
     */
    public final ModuleContext createModuleContextWithSource(ModuleContextStub moduleContextStub, String moduleId, int version, ModuleContextStub moduleContextStub2) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, moduleContextStub);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.writeBinder(data, moduleContextStub2);
        Parcel reply = transact(data, 2);
        ModuleContext result = ModuleContextStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ModuleContext createModuleContextWithSourceV2(ModuleContextStub moduleContextStub, String moduleId, int version, ModuleContextStub moduleContextStub2) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, moduleContextStub);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.writeBinder(data, moduleContextStub2);
        Parcel reply = transact(data, 3);
        ModuleContext result = ModuleContextStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public ModuleContextProxyWithSource(IBinder iBinder, String descriptor, int version) {
        super(iBinder, descriptor, version);
    }
}
