/*
 * Makes client-side binder calls that ask for a ModuleContext. Each method writes the first stub's
 * binder, the module ID and further arguments into a data parcel, then transacts it with a fixed
 * code: 2, 4, 7 or 8. It converts the strong binder in the reply into a ModuleContext through
 * ModuleContextStub.asInterface. For each code, the write order must match what the receiving side
 * reads.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.BinderProxy;

import app.util2.ParcelUtils;

import remote.ModuleContext;
import remote.ModuleContextStub;

public final class ModuleContextProxy extends BinderProxy {
    public final ModuleContext createModuleContext(ModuleContextStub moduleContextStub, String moduleId, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, moduleContextStub);
        data.writeString(moduleId);
        data.writeInt(version);
        Parcel reply = transact(data, 2);
        ModuleContext result = ModuleContextStub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read out.
        reply.recycle();
        return result;
    }

    public final ModuleContext createModuleContextV2(ModuleContextStub moduleContextStub, String moduleId, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, moduleContextStub);
        data.writeString(moduleId);
        data.writeInt(version);
        Parcel reply = transact(data, 4);
        ModuleContext result = ModuleContextStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ModuleContext getModuleInfo(ModuleContextStub moduleContextStub, String moduleId, boolean flag, long value) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, moduleContextStub);
        data.writeString(moduleId);
        // The boolean is sent as an int, 1 for true and 0 for false, and is followed by a 64-bit
        // long.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = transact(data, 7);
        ModuleContext result = ModuleContextStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Uses the same layout as createModuleContext with a second stub binder written last, under
     * code 8.
     */
    public final ModuleContext createModuleContextWithLoader(ModuleContextStub moduleContextStub, String moduleId, int version, ModuleContextStub moduleContextStub2) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, moduleContextStub);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.writeBinder(data, moduleContextStub2);
        Parcel reply = transact(data, 8);
        ModuleContext result = ModuleContextStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public ModuleContextProxy(IBinder iBinder, String descriptor, int version) {
        super(iBinder, descriptor, version);
    }
}
