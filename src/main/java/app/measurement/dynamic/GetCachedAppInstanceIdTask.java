/*
 * Task that asks the service for the cached app instance id, with its answer delivered to the
 * callback.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

public final class GetCachedAppInstanceIdTask extends TaskRunner.Task {
    public final BundleCallback listener;
    public final TaskRunner owner;

    public GetCachedAppInstanceIdTask(TaskRunner owner, BundleCallback bundleCallback) {
        owner.super();
        this.listener = bundleCallback;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        TaskRunner.getService(this.owner).getCachedAppInstanceId(this.listener);
    }

    @Override
    public final void onFailure() {
        // Failure reaches the callback as a null Bundle, so the callback still gets called.
        this.listener.onBundleReceived(null);
    }
}
