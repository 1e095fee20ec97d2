/*
 * Client-side stub that turns each DynamiteService call into a Binder transaction on the wrapped
 * IBinder. Every method follows one pattern: obtain a Parcel from the base class, write the
 * arguments in declaration order, and hand it to transact with a fixed code. The code and the
 * write order together form the wire contract with the service. Reordering writes or changing a
 * code therefore breaks calls even though everything still compiles. Methods that read data send a
 * BundleReceiver to the service instead of returning a value.
 */
package app.measurement.dynamic;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzae;

import wrapper.ObjectWrapper;

public final class DynamiteServiceProxy extends BinderProxy implements DynamiteService {
    public DynamiteServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }

    /**
     * Code 9: both strings are written before the Bundle, and the service must read them in this
     * same order.
     */
    @Override
    public final void logEvent(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transact(9, obtainParcel);
    }

    /**
     * Code 27: wrapped activity, then Bundle, then time; OnActivitySaveInstanceStateTask passes
     * its trimmed copy of the saved state here.
     */
    @Override
    public final void onActivitySaveInstanceState(ObjectWrapper objectWrapper, Bundle bundle, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(timestamp);
        transact(27, obtainParcel);
    }

    /**
     * Code 22: only the receiver is sent, and the id comes back through it, not as a return value.
     */
    @Override
    public final void getCachedAppInstanceId(BundleReceiver bundleReceiver) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        transact(22, obtainParcel);
    }

    /**
     * Code 31: wrapped object, then receiver, then time, the only call here that writes a wrapped
     * object and a receiver together.
     */
    @Override
    public final void getSessionIdentifier(ObjectWrapper objectWrapper, BundleReceiver bundleReceiver, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        obtainParcel.writeLong(timestamp);
        transact(31, obtainParcel);
    }

    /**
     * Code 17 differs from the 22 used by getCachedAppInstanceId, although both carry just a
     * receiver; mixing them up reaches the wrong service method.
     */
    @Override
    public final void getAppInstanceId(BundleReceiver bundleReceiver) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        transact(17, obtainParcel);
    }

    /**
     * Code 25; the lifecycle calls use codes 25 to 30, and all except 27 share this
     * wrapped-activity-then-time layout.
     */
    @Override
    public final void onActivityResumed(ObjectWrapper objectWrapper, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeLong(timestamp);
        transact(25, obtainParcel);
    }

    /**
     * Code 1: params go as a Parcelable, so its class must be one the service can unmarshal.
     */
    @Override
    public final void initialize(ObjectWrapper objectWrapper, zzae params, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainParcel, params);
        obtainParcel.writeLong(timestamp);
        transact(1, obtainParcel);
    }

    /**
     * Code 24: the string, then the time.
     */
    @Override
    public final void setMinimumSessionDuration(String str, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeLong(timestamp);
        transact(24, obtainParcel);
    }

    /**
     * Code 29, with the same layout as the other lifecycle calls.
     */
    @Override
    public final void onActivityDestroyed(ObjectWrapper objectWrapper, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeLong(timestamp);
        transact(29, obtainParcel);
    }

    /**
     * Code 8: Bundle, then time.
     */
    @Override
    public final void setDefaultEventParameters(Bundle bundle, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(timestamp);
        transact(8, obtainParcel);
    }

    /**
     * Code 21: receiver only, and the id is delivered to that receiver.
     */
    @Override
    public final void getGmpAppId(BundleReceiver bundleReceiver) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        transact(21, obtainParcel);
    }

    /**
     * Code 6: the name string is written before the receiver.
     */
    @Override
    public final void getConditionalUserProperties(String name, BundleReceiver bundleReceiver) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(name);
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        transact(6, obtainParcel);
    }

    /**
     * Code 28, with the lifecycle layout.
     */
    @Override
    public final void onActivityStarted(ObjectWrapper objectWrapper, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeLong(timestamp);
        transact(28, obtainParcel);
    }

    /**
     * Code 15: wrapped object, two strings, then time.
     */
    @Override
    public final void setCurrentScreen(ObjectWrapper objectWrapper, String str, String str2, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        obtainParcel.writeLong(timestamp);
        transact(15, obtainParcel);
    }

    /**
     * Code 26, with the lifecycle layout.
     */
    @Override
    public final void onActivityStopped(ObjectWrapper objectWrapper, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeLong(timestamp);
        transact(26, obtainParcel);
    }

    /**
     * Code 2: the flags are written as isInternal then isRealTime, so argument order alone decides
     * their meaning.
     */
    @Override
    public final void logEventInternal(String appId, String origin, Bundle bundle, boolean isInternal, boolean isRealTime, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(appId);
        obtainParcel.writeString(origin);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeBoolean(obtainParcel, isInternal);
        ParcelUtils.writeBoolean(obtainParcel, isRealTime);
        obtainParcel.writeLong(timestamp);
        transact(2, obtainParcel);
    }

    /**
     * Code 5: the boolean sits between the two strings and the receiver.
     */
    @Override
    public final void getUserProperties(String packageName, String eventName, boolean includeInternal, BundleReceiver bundleReceiver) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packageName);
        obtainParcel.writeString(eventName);
        ParcelUtils.writeBoolean(obtainParcel, includeInternal);
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        transact(5, obtainParcel);
    }

    /**
     * Code 19: receiver only.
     */
    @Override
    public final void getCurrentScreenClass(BundleReceiver bundleReceiver) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        transact(19, obtainParcel);
    }

    /**
     * Code 10: two strings, then the receiver, which is the shape of code 6 with one more string.
     */
    @Override
    public final void getConditionalUserPropertiesByName(String str, String str2, BundleReceiver bundleReceiver) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        transact(10, obtainParcel);
    }

    /**
     * Code 30, with the lifecycle layout.
     */
    @Override
    public final void onActivityPaused(ObjectWrapper objectWrapper, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeLong(timestamp);
        transact(30, obtainParcel);
    }

    /**
     * Code 32: request Bundle, then the receiver for the reply, then time.
     */
    @Override
    public final void retrieveAndUploadBatches(Bundle bundle, BundleReceiver bundleReceiver, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        obtainParcel.writeLong(timestamp);
        transact(32, obtainParcel);
    }

    /**
     * Code 44: Bundle, then time.
     */
    @Override
    public final void setConditionalUserProperty(Bundle bundle, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(timestamp);
        transact(44, obtainParcel);
    }

    /**
     * Code 33, the only call that writes an int; all three objects go as Binder interfaces even
     * when they wrap null.
     */
    @Override
    public final void logHealthData(int type, String name, ObjectWrapper value, ObjectWrapper extra1, ObjectWrapper extra2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(type);
        obtainParcel.writeString(name);
        ParcelUtils.writeStrongInterface(obtainParcel, value);
        ParcelUtils.writeStrongInterface(obtainParcel, extra1);
        ParcelUtils.writeStrongInterface(obtainParcel, extra2);
        transact(33, obtainParcel);
    }

    /**
     * Code 4: two strings, wrapped value, flag, then time.
     */
    @Override
    public final void setUserProperty(String packageName, String name, ObjectWrapper value, boolean enabled, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packageName);
        obtainParcel.writeString(name);
        ParcelUtils.writeStrongInterface(obtainParcel, value);
        ParcelUtils.writeBoolean(obtainParcel, enabled);
        obtainParcel.writeLong(timestamp);
        transact(4, obtainParcel);
    }

    /**
     * Code 23: name, then time.
     */
    @Override
    public final void resetAnalyticsData(String name, long timestamp) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(name);
        obtainParcel.writeLong(timestamp);
        transact(23, obtainParcel);
    }

    /**
     * Code 16: receiver only.
     */
    @Override
    public final void getMaxUserPropertiesCount(BundleReceiver bundleReceiver) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, bundleReceiver);
        transact(16, obtainParcel);
    }
}
