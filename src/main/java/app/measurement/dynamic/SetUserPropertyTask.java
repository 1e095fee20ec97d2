/*
 * Task that sets one user property on the service, stamped with the base task's currentTime.
 */
package app.measurement.dynamic;

import android.os.RemoteException;

import wrapper.ObjectWrappers;

public final class SetUserPropertyTask extends TaskRunner.Task {
    public final boolean enabled;
    public final String name;
    public final TaskRunner owner;
    public final String packageName;
    public final Object value;

    public SetUserPropertyTask(TaskRunner owner, String packageName, String name, Object value, boolean enabled) {
        owner.super();
        this.packageName = packageName;
        this.name = name;
        this.value = value;
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        // value is an arbitrary Object, so it is wrapped to cross as a Binder interface before
        // being sent with the flag.
        TaskRunner.getService(this.owner).setUserProperty(this.packageName, this.name, ObjectWrappers.wrap(this.value), this.enabled, this.currentTime);
    }
}
