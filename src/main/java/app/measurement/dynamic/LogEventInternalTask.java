package app.measurement.dynamic;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Task that logs an internal event. A null timestamp falls back to the task's current time, so
 * callers may omit it.
 */
public final class LogEventInternalTask extends TaskRunner.Task {
    public final String appId;
    public final Bundle bundle;
    public final boolean isInternal;
    public final boolean isRealTime;
    public final String origin;
    public final TaskRunner owner;
    public final Long timestamp;

    public LogEventInternalTask(TaskRunner owner, Long l, String str, String str2, Bundle bundle, boolean isInternal, boolean isRealTime) {
        owner.super();
        this.timestamp = l;
        this.appId = str;
        this.origin = str2;
        this.bundle = bundle;
        this.isInternal = isInternal;
        this.isRealTime = isRealTime;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        Long l = this.timestamp;
        // The timestamp is a boxed Long so that null can mean "use the task's time"; a value of 0
        // is kept as given.
        long time = l == null ? this.currentTime : l.longValue();
        TaskRunner.getService(this.owner).logEventInternal(this.appId, this.origin, this.bundle, this.isInternal, this.isRealTime, time);
    }
}
