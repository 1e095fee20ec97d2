/*
 * Gets a DynamiteService from an IBinder and serves as the base for in-process implementations.
 */
package app.measurement.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public abstract class DynamiteServiceStub extends BinderBase implements DynamiteService {
    public static DynamiteService asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        // A same-process binder returns its local object directly; otherwise calls go through
        // DynamiteServiceProxy.
        return queryLocalInterface instanceof DynamiteService ? (DynamiteService) queryLocalInterface : new DynamiteServiceProxy(iBinder);
    }

    protected DynamiteServiceStub() {
        super(null);
    }
}
