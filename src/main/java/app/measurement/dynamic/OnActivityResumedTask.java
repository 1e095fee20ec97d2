/*
 * Task that forwards an activity-resumed event, wrapping the Activity and stamping it with the
 * base task's eventTime.
 */
package app.measurement.dynamic;

import android.app.Activity;
import android.os.RemoteException;

import wrapper.ObjectWrappers;

public final class OnActivityResumedTask extends TaskRunner.Task {
    public final Activity activity;
    public final TaskRunner.ActivityTaskHost owner;

    public OnActivityResumedTask(TaskRunner.ActivityTaskHost activityTaskHost, Activity activity) {
        // The enclosing TaskRunner comes from the host, so the task is bound to the host's runner.
        activityTaskHost.taskRunner.super();
        this.activity = activity;
        this.owner = activityTaskHost;
    }

    @Override
    public final void execute() throws RemoteException {
        TaskRunner.getService(this.owner.taskRunner).onActivityResumed(ObjectWrappers.wrap(this.activity), this.eventTime);
    }
}
