package app.measurement.dynamic;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Task that asks the service to retrieve and upload batches, with the reply or null on failure
 * going to the callback.
 */
public final class RetrieveAndUploadBatchesTask extends TaskRunner.Task {
    public final Bundle bundle;
    public final BundleCallback listener;
    public final TaskRunner owner;

    public RetrieveAndUploadBatchesTask(TaskRunner owner, Bundle bundle, BundleCallback bundleCallback) {
        owner.super();
        this.bundle = bundle;
        this.listener = bundleCallback;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        // Sends currentTime, not eventTime as the activity tasks do; the listener doubles as the
        // receiver for the reply.
        TaskRunner.getService(this.owner).retrieveAndUploadBatches(this.bundle, this.listener, this.currentTime);
    }

    @Override
    public final void onFailure() {
        this.listener.onBundleReceived(null);
    }
}
