/*
 * Task that asks for the current screen class, with the answer delivered to the callback.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

public final class GetCurrentScreenClassTask extends TaskRunner.Task {
    public final BundleCallback listener;
    public final TaskRunner owner;

    public GetCurrentScreenClassTask(TaskRunner owner, BundleCallback bundleCallback) {
        owner.super();
        this.listener = bundleCallback;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        TaskRunner.getService(this.owner).getCurrentScreenClass(this.listener);
    }

    @Override
    public final void onFailure() {
        // A null Bundle is how failure reaches the callback.
        this.listener.onBundleReceived(null);
    }
}
