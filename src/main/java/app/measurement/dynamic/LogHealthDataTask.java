/*
 * Task that sends one health-data entry carrying a name and a wrapped value.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

import wrapper.ObjectWrappers;

public final class LogHealthDataTask extends TaskRunner.Task {
    public final String name;
    public final TaskRunner owner;
    // The passed type is ignored; health data is always logged with type 5.
    public final int type = 5;
    public final Object value;

    public LogHealthDataTask(TaskRunner owner, boolean flag, int code, String name, Object value, Object extra1, Object extra2) {
        owner.super(false);
        this.name = name;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        // Only value carries content; both extra slots receive a wrap of null, since the task
        // stores no extras.
        TaskRunner.getService(this.owner).logHealthData(this.type, this.name, ObjectWrappers.wrap(this.value), ObjectWrappers.wrap(null), ObjectWrappers.wrap(null));
    }
}
