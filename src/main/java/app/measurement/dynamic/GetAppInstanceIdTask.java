/*
 * Task that asks the service for the app instance id, and the callback receives either the result
 * or null on failure.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

public final class GetAppInstanceIdTask extends TaskRunner.Task {
    public final BundleCallback listener;
    public final TaskRunner owner;

    public GetAppInstanceIdTask(TaskRunner owner, BundleCallback bundleCallback) {
        // Task is an inner class of TaskRunner, so it must be built with owner as its enclosing
        // instance.
        owner.super();
        this.listener = bundleCallback;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        TaskRunner.getService(this.owner).getAppInstanceId(this.listener);
    }

    @Override
    public final void onFailure() {
        this.listener.onBundleReceived(null);
    }
}
