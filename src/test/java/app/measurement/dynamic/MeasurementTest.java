/*
 * Tests the client side against a local MeasurementService, whose calls list the tests read as the
 * record of what it received. Each test either calls the proxy directly, which returns only after
 * the service has handled the call, or queues tasks on the runner and waits through a
 * BundleCallback or drain before reading the record. The tests cover how asInterface chooses
 * between null, a local object and a proxy; how arguments, nulls and wrapped objects cross the
 * parcel; task timestamps; failure handling; and the lifecycle callbacks.
 */
package app.measurement.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzae;

import measurement.standin.MeasurementService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import wrapper.ObjectWrappers;

/** The analytics client library, joined to the stand-in service as the example joins it. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";
    private final MeasurementService service = new MeasurementService("1:42:android:test");
    /**
     * Creating the runner registers its lifecycle callbacks on the test application, which the
     * activity test depends on.
     */
    private final TaskRunner runner = new TaskRunner(RuntimeEnvironment.getApplication(), service);

    /** Waits until every task queued before it has run. */
    private static void drain(TaskRunner runner) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Made with logFailure false, so this marker task can never queue a report of its own.
        runner.run(runner.new Task(false) {
            @Override
            public void execute() {
                done.countDown();
            }
        });
        // Fails the test instead of hanging if the queue has not emptied within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void asInterfaceGivesNullTheLocalObjectOrAProxy() {
        // A null binder gives null.
        assertNull(DynamiteServiceStub.asInterface(null));
        DynamiteService local = (DynamiteService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DynamiteService.class}, (proxy, method, args) -> null);
        Binder binder = new Binder();
        // When a binder has a local interface registered under the descriptor, asInterface returns
        // that same object and makes no proxy.
        binder.attachInterface(local, DESCRIPTOR);
        assertSame(local, DynamiteServiceStub.asInterface(binder));
        // This service has no such local interface, so asInterface returns a proxy, as asserted
        // below, and calls cross real parcels.
        DynamiteService remote = DynamiteServiceStub.asInterface(service);
        assertTrue(remote instanceof DynamiteServiceProxy);
        assertSame(service, remote.asBinder());
    }

    @Test
    public void callsReachTheServiceWithTheirArgumentsInOrder() throws RemoteException {
        // Direct proxy calls finish before returning, so the record is complete without a drain.
        DynamiteService proxy = TaskRunner.getService(runner);
        Bundle params = new Bundle();
        params.putString("tab", "border");
        Object value = new Object();
        proxy.logEventInternal("app", "select_tab", params, true, false, 7L);
        // The wrapped object arrives as the same instance, while a plain null and a wrapped null
        // both arrive as null.
        proxy.logHealthData(5, "health", ObjectWrappers.wrap(value), null, ObjectWrappers.wrap(null));
        proxy.initialize(ObjectWrappers.wrap(value), new zzae(), 9L);
        // A null wrapper and a null parcelable both arrive as null.
        proxy.initialize(null, null, 10L);

        List<List<Object>> calls = service.calls;
        assertEquals("border", ((Bundle) calls.get(0).get(3)).getString("tab"));
        // The Bundle arrives as a parcelled copy, so it is checked by content and then set to null
        // before the whole list is compared.
        calls.get(0).set(3, null);
        // The rest of the record compares element by element: the leading number, the strings,
        // both booleans in the order given, and the long.
        assertArrayEquals(new Object[] {2, "app", "select_tab", null, true, false, 7L}, calls.get(0).toArray());
        assertArrayEquals(new Object[] {33, 5, "health", value, null, null}, calls.get(1).toArray());
        assertTrue(calls.get(2).get(2) instanceof zzae);
        assertArrayEquals(new Object[] {1, null, null, 10L}, calls.get(3).toArray());
    }

    @Test
    public void aGettersAnswerReachesItsBundleCallback() throws InterruptedException {
        BundleCallback gmpAppId = new BundleCallback();
        runner.run(new GetGmpAppIdTask(runner, gmpAppId));
        // The getter's answer holds its value under the key "r".
        assertEquals("1:42:android:test", gmpAppId.getBundle(5000).getString("r"));
    }

    @Test
    public void tasksCarryTheTimesAtWhichTheyWereMade() throws InterruptedException {
        long before = System.currentTimeMillis();
        // A null timestamp makes the task send its own currentTime, as the assertions below check,
        // while 0L is sent as given.
        LogEventInternalTask untimed = new LogEventInternalTask(runner, null, "app", "a", null, false, false);
        long after = System.currentTimeMillis();
        assertTrue(untimed.currentTime >= before && untimed.currentTime <= after);
        // Exact equality relies on Robolectric's SystemClock not advancing between the two reads.
        assertEquals(SystemClock.elapsedRealtime(), untimed.eventTime);
        runner.run(untimed);
        runner.run(new LogEventInternalTask(runner, 0L, "app", "b", null, false, false));
        runner.run(new ResetAnalyticsDataTask(runner, "app"));
        drain(runner);
        assertEquals(untimed.currentTime, service.calls.get(0).get(6));
        assertEquals(0L, service.calls.get(1).get(6));
        // The reset task sends its eventTime, the elapsed-realtime stamp, as its time argument.
        assertEquals(untimed.eventTime, service.calls.get(2).get(2));
    }

    @Test
    public void aFailedCallAnswersNullAndIsLoggedOnceAsHealthData() throws InterruptedException {
        List<Integer> attempts = new CopyOnWriteArrayList<>();
        MeasurementService failing = new MeasurementService("id") {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                attempts.add(code);
                reply.writeException(new IllegalStateException("service down"));
                return true;
            }
        };
        TaskRunner runner = new TaskRunner(RuntimeEnvironment.getApplication(), failing);
        BundleCallback appInstanceId = new BundleCallback();
        runner.run(new GetAppInstanceIdTask(runner, appInstanceId));
        assertNull(appInstanceId.getBundle(5000));
        // The health task is queued while the failed task runs, before or after the first drain;
        // three drains see it run, and see any task that it would queue in turn.
        for (int i = 0; i < 3; i++) {
            drain(runner);
        }
        // Exactly one attempt of the failed getter and one health report. The report's own failure
        // queues nothing further, which the extra drains would have revealed.
        assertEquals(List.of(17, 33), attempts);
    }

    @Test
    public void activityResumeAndSavedStateReachTheServiceThroughActivityTaskHost() throws InterruptedException {
        // setup takes the activity through create, start and resume, so the resume task is queued
        // before the saved-state task.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Bundle screen = new Bundle();
        screen.putString("name", "editor");
        Bundle state = new Bundle();
        // Only the bundle under this key is expected to reach the service, and the "other" entry
        // checks that the rest of the state is left out.
        state.putBundle("com.google.app_measurement.screen_service", screen);
        state.putString("other", "kept out");
        controller.saveInstanceState(state);
        drain(runner);

        List<Object> resumed = service.calls.get(0);
        assertEquals(25, resumed.get(0));
        // The service receives the same activity instance, not a copy.
        assertSame(controller.get(), resumed.get(1));
        List<Object> saved = service.calls.get(1);
        assertEquals(27, saved.get(0));
        Bundle sent = (Bundle) saved.get(2);
        // A size of 1 shows that only the screen bundle was sent.
        assertEquals(1, sent.size());
        assertEquals("editor", sent.getBundle("com.google.app_measurement.screen_service").getString("name"));
    }
}
