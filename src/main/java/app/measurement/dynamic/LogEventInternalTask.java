/*
 * Task that forwards an internal event log call, with the caller's timestamp or, if none is given,
 * the base task's time.
 */
package app.measurement.dynamic;

import android.os.Bundle;
import android.os.RemoteException;

public final class LogEventInternalTask extends TaskRunner.Task {
    public final String appId;
    public final Bundle bundle;
    public final boolean isInternal;
    public final boolean isRealTime;
    public final String origin;
    public final TaskRunner owner;
    /**
     * Boxed so that null can mean the task's own time should be used.
     */
    public final Long timestamp;

    public LogEventInternalTask(TaskRunner owner, Long timestamp, String appId, String origin, Bundle bundle, boolean isInternal, boolean isRealTime) {
        owner.super();
        this.timestamp = timestamp;
        this.appId = appId;
        this.origin = origin;
        this.bundle = bundle;
        this.isInternal = isInternal;
        this.isRealTime = isRealTime;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        // A null timestamp falls back to currentTime. For example, null sends currentTime, while
        // 1500L is unboxed and sent as 1500.
        long time = this.timestamp == null ? this.currentTime : this.timestamp;
        TaskRunner.getService(this.owner).logEventInternal(this.appId, this.origin, this.bundle, this.isInternal, this.isRealTime, time);
    }
}
