/*
 * Receiving side of the Bundle callback: it decodes an incoming transaction and passes the Bundle
 * to the subclass's onBundleReceived.
 */
package app.measurement.dynamic;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends BinderBase implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is understood; any other code returns false, meaning it was not
        // handled here.
        if (code != 1) {
            return false;
        }
        onBundleReceived(ParcelUtils.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
    }
}
