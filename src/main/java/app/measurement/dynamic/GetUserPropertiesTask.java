/*
 * Task that fetches user properties filtered by package name, event name and the internal flag,
 * with the reply or null going to the callback.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

public final class GetUserPropertiesTask extends TaskRunner.Task {
    public final String eventName;
    public final boolean includeInternal;
    public final BundleCallback listener;
    public final TaskRunner owner;
    public final String packageName;

    public GetUserPropertiesTask(TaskRunner owner, String packageName, String eventName, boolean includeInternal, BundleCallback bundleCallback) {
        owner.super();
        this.packageName = packageName;
        this.eventName = eventName;
        this.includeInternal = includeInternal;
        this.listener = bundleCallback;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        // Arguments follow the DynamiteService order exactly, and the listener doubles as the
        // BundleReceiver that gets the answer.
        TaskRunner.getService(this.owner).getUserProperties(this.packageName, this.eventName, this.includeInternal, this.listener);
    }

    @Override
    public final void onFailure() {
        this.listener.onBundleReceived(null);
    }
}
