package app.measurement.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of a binder interface: it is attached under its descriptor and hands each ordinary
 * transaction, once the interface token is read, to dispatchTransact.
 */
public class BinderBase extends Binder implements IInterface {
    /**
     * Attaching this object under its descriptor lets a local queryLocalInterface lookup find it
     * directly, so a caller in the same process gets the object itself rather than a proxy.
     */
    protected BinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are the system's own transactions and carry no
        // interface token, so they go straight to Binder.
        if (code <= LAST_CALL_TRANSACTION) {
            // Throws SecurityException when the parcel's token is not this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
            if (dispatchTransact(code, data, reply, flags)) {
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

    /** Returns false for a code that the subclass does not handle, so it is refused. */
    public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
