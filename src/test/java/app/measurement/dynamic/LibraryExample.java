/*
 * Joins a TaskRunner to a local MeasurementService binder, queues an event, a user property and
 * three reads, then prints what the reads answered. The tasks run one by one in queue order, so
 * each read runs after the event and the property queued before it.
 */
package app.measurement.dynamic;

import android.os.Bundle;

import measurement.standin.MeasurementService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's example, outside the test suite (README): a TaskRunner over the stand-in
 * measurement service runs a few tasks and prints the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() throws Exception {
        MeasurementService service = new MeasurementService("1:1234567890:android:photoblender");
        // The service object is itself the binder, and the runner reaches it through the proxy
        // that asInterface returns, so every call goes through parcels.
        TaskRunner runner = new TaskRunner(RuntimeEnvironment.getApplication(), service);
        Bundle params = new Bundle();
        params.putString("tab", "border");
        runner.run(new LogEventInternalTask(runner, null, "app", "select_tab", params, false, true));
        runner.run(new SetUserPropertyTask(runner, "app", "favourite_tab", "sticker", true));
        BundleCallback properties = new BundleCallback();
        runner.run(new GetUserPropertiesTask(runner, "app", "favourite_tab", false, properties));
        BundleCallback appInstanceId = new BundleCallback();
        runner.run(new GetAppInstanceIdTask(runner, appInstanceId));
        BundleCallback batch = new BundleCallback();
        runner.run(new RetrieveAndUploadBatchesTask(runner, null, batch));

        // Each getBundle waits up to five seconds. An answer that came back null, or not at all,
        // makes these lines throw.
        System.out.println("user property favourite_tab: " + properties.getBundle(5000).getString("favourite_tab"));
        System.out.println("app instance id: " + appInstanceId.getBundle(5000).getString("r"));
        for (Bundle event : batch.getBundle(5000).<Bundle>getParcelableArrayList("r")) {
            System.out.println("event held: " + event.getString("name") + " " + event.getBundle("params").getString("tab"));
        }
    }
}
