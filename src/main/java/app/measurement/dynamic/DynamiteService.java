/*
 * Remote interface of the measurement service, in which every method returns void, so calls that
 * produce data take a BundleReceiver and get their answer back through it. DynamiteServiceProxy
 * turns each method into a numbered Binder transaction. DynamiteServiceStub.asInterface picks
 * either that proxy or a local implementation. The TaskRunner tasks in this package call these
 * methods on the service they obtain.
 */
package app.measurement.dynamic;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzae;

import wrapper.ObjectWrapper;

public interface DynamiteService extends IInterface {
    void getAppInstanceId(BundleReceiver bundleReceiver) throws RemoteException;

    void getCachedAppInstanceId(BundleReceiver bundleReceiver) throws RemoteException;

    void getConditionalUserProperties(String name, BundleReceiver bundleReceiver) throws RemoteException;

    void getConditionalUserPropertiesByName(String str, String str2, BundleReceiver bundleReceiver) throws RemoteException;

    void getCurrentScreenClass(BundleReceiver bundleReceiver) throws RemoteException;

    void getGmpAppId(BundleReceiver bundleReceiver) throws RemoteException;

    void getMaxUserPropertiesCount(BundleReceiver bundleReceiver) throws RemoteException;

    /**
     * The wrapped object and the receiver both travel as Binder interfaces, and the long is a time
     * the caller supplies.
     */
    void getSessionIdentifier(ObjectWrapper objectWrapper, BundleReceiver bundleReceiver, long timestamp) throws RemoteException;

    void getUserProperties(String packageName, String eventName, boolean includeInternal, BundleReceiver bundleReceiver) throws RemoteException;

    /**
     * params is sent as a Parcelable, so its class must be one the service side can unmarshal.
     */
    void initialize(ObjectWrapper objectWrapper, zzae params, long timestamp) throws RemoteException;

    void logEvent(String str, String str2, Bundle bundle) throws RemoteException;

    /**
     * The two flags are positional: swapping isInternal and isRealTime at a call site silently
     * changes what the service receives.
     */
    void logEventInternal(String appId, String origin, Bundle bundle, boolean isInternal, boolean isRealTime, long timestamp) throws RemoteException;

    /**
     * The extra slots may carry wraps of null, which is what LogHealthDataTask passes.
     */
    void logHealthData(int type, String name, ObjectWrapper value, ObjectWrapper extra1, ObjectWrapper extra2) throws RemoteException;

    void onActivityDestroyed(ObjectWrapper objectWrapper, long timestamp) throws RemoteException;

    void onActivityPaused(ObjectWrapper objectWrapper, long timestamp) throws RemoteException;

    void onActivityResumed(ObjectWrapper objectWrapper, long timestamp) throws RemoteException;

    void onActivitySaveInstanceState(ObjectWrapper objectWrapper, Bundle bundle, long timestamp) throws RemoteException;

    void onActivityStarted(ObjectWrapper objectWrapper, long timestamp) throws RemoteException;

    void onActivityStopped(ObjectWrapper objectWrapper, long timestamp) throws RemoteException;

    void resetAnalyticsData(String name, long timestamp) throws RemoteException;

    /**
     * Takes a request Bundle and also a receiver, because the outcome arrives through the receiver
     * rather than a return value.
     */
    void retrieveAndUploadBatches(Bundle bundle, BundleReceiver bundleReceiver, long timestamp) throws RemoteException;

    void setConditionalUserProperty(Bundle bundle, long timestamp) throws RemoteException;

    void setCurrentScreen(ObjectWrapper objectWrapper, String str, String str2, long timestamp) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, long timestamp) throws RemoteException;

    void setMinimumSessionDuration(String str, long timestamp) throws RemoteException;

    void setUserProperty(String packageName, String name, ObjectWrapper value, boolean enabled, long timestamp) throws RemoteException;
}
