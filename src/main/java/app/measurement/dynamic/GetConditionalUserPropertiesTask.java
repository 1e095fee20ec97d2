/*
 * Task that requests conditional user properties for one name and hands the reply, or null on
 * failure, to the callback.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

public final class GetConditionalUserPropertiesTask extends TaskRunner.Task {
    /**
     * Sent to the service unchanged as the first argument.
     */
    public final String name;
    public final BundleCallback listener;
    public final TaskRunner owner;

    public GetConditionalUserPropertiesTask(TaskRunner owner, String name, BundleCallback bundleCallback) {
        owner.super();
        this.name = name;
        this.listener = bundleCallback;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        TaskRunner.getService(this.owner).getConditionalUserProperties(this.name, this.listener);
    }

    @Override
    public final void onFailure() {
        this.listener.onBundleReceived(null);
    }
}
