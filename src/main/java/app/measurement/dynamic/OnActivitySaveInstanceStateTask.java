/*
 * Task that forwards an activity's saved-state event after reducing the saved Bundle before it
 * crosses the Binder boundary.
 */
package app.measurement.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import wrapper.ObjectWrappers;

public final class OnActivitySaveInstanceStateTask extends TaskRunner.Task {
    public final Activity activity;
    public final Bundle bundle;
    public final TaskRunner.ActivityTaskHost owner;

    public OnActivitySaveInstanceStateTask(TaskRunner.ActivityTaskHost activityTaskHost, Bundle bundle, Activity activity) {
        activityTaskHost.taskRunner.super();
        this.bundle = bundle;
        this.activity = activity;
        this.owner = activityTaskHost;
    }

    @Override
    public final void execute() throws RemoteException {
        Bundle trimmed;
        // Only the screen service entry of the saved state is forwarded.
        if (this.bundle != null) {
            // A non-null input always yields a non-null Bundle, which is empty when the key is
            // missing.
            trimmed = new Bundle();
            if (this.bundle.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = this.bundle.get("com.google.app_measurement.screen_service");
                // A value under the key that is not a Bundle is dropped. For example, a Bundle B
                // under the key plus another entry yields just B under the key, while a string
                // there yields an empty Bundle.
                if (obj instanceof Bundle) {
                    trimmed.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
        } else {
            // Null stays null rather than becoming an empty Bundle.
            trimmed = null;
        }
        TaskRunner.getService(this.owner.taskRunner).onActivitySaveInstanceState(ObjectWrappers.wrap(this.activity), trimmed, this.eventTime);
    }
}
