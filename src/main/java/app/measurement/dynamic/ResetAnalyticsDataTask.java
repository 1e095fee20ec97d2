/*
 * Task that asks the service to reset analytics data for the given name, sent with the base task's
 * eventTime.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

public final class ResetAnalyticsDataTask extends TaskRunner.Task {
    public final TaskRunner owner;
    public final String name;

    public ResetAnalyticsDataTask(TaskRunner owner, String name) {
        owner.super();
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void execute() throws RemoteException {
        TaskRunner.getService(this.owner).resetAnalyticsData(this.name, this.eventTime);
    }
}
