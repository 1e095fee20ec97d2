/*
 * Task that asks for the maximum user property count and delivers the reply to the callback.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

public final class GetMaxUserPropertiesCountTask extends TaskRunner.Task {
    public final BundleCallback listener;
    public final TaskRunner owner;

    public GetMaxUserPropertiesCountTask(TaskRunner owner, BundleCallback bundleCallback) {
        owner.super();
        this.listener = bundleCallback;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        TaskRunner.getService(this.owner).getMaxUserPropertiesCount(this.listener);
    }

    @Override
    public final void onFailure() {
        // A null Bundle tells the callback the request failed.
        this.listener.onBundleReceived(null);
    }
}
