/*
 * Binder callback interface; a remote call hands its result back through it as a Bundle.
 */
package app.measurement.dynamic;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleReceiver extends IInterface {
    void onBundleReceived(Bundle bundle) throws RemoteException;
}
