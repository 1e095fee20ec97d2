/*
 * Task that asks the service for the GMP app id and routes the reply to the callback.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

public final class GetGmpAppIdTask extends TaskRunner.Task {
    public final BundleCallback listener;
    public final TaskRunner owner;

    public GetGmpAppIdTask(TaskRunner owner, BundleCallback bundleCallback) {
        owner.super();
        this.listener = bundleCallback;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        TaskRunner.getService(this.owner).getGmpAppId(this.listener);
    }

    @Override
    public final void onFailure() {
        // Failure reaches the callback as a null Bundle.
        this.listener.onBundleReceived(null);
    }
}
