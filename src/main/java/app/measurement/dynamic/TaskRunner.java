/*
 * Queues measurement calls as tasks on a single-thread executor, so they reach the service one at
 * a time and in the order run was called. The constructor wraps the binder with
 * DynamiteServiceStub.asInterface and registers ActivityTaskHost, which turns activity resumes and
 * saved state into queued tasks. A task that throws calls its onFailure hook. Unless the task was
 * made with logFailure false, it then queues a health-data report on the same runner, which runs
 * after every task already waiting.
 */
package app.measurement.dynamic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs measurement tasks in order, one at a time, on a background thread. */
public final class TaskRunner {
    private final DynamiteService service;
    /**
     * With one thread the queue order is the call order. A task queued from inside a running task,
     * like the failure report, goes to the back of the queue.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public TaskRunner(Application application, IBinder binder) {
        service = DynamiteServiceStub.asInterface(binder);
        application.registerActivityLifecycleCallbacks(new ActivityTaskHost(this));
    }

    public static DynamiteService getService(TaskRunner taskRunner) {
        return taskRunner.service;
    }

    public void run(Task task) {
        executor.execute(task);
    }

    /** One call to the service, stamped with the times at which the task was made. */
    public abstract class Task implements Runnable {
        /**
         * Both stamps are taken when the task object is constructed, not when it runs. A call that
         * waits in the queue still carries the time of the event it reports.
         */
        public final long currentTime = System.currentTimeMillis();
        public final long eventTime = SystemClock.elapsedRealtime();
        private final boolean logFailure;

        public Task() {
            this(true);
        }

        /**
         * With false, a failure only calls onFailure and queues no report.
         */
        public Task(boolean logFailure) {
            this.logFailure = logFailure;
        }

        public abstract void execute() throws RemoteException;

        public void onFailure() {
        }

        @Override
        public final void run() {
            try {
                execute();
            } catch (Exception e) {
                onFailure();
                if (logFailure) {
                    TaskRunner.this.run(new LogHealthDataTask(TaskRunner.this, false, 5, "Error with data collection. Data lost.", e, null, null));
                }
            }
        }
    }

    /** Lifecycle callbacks that report resumed activities and saved state to the service. */
    public static final class ActivityTaskHost implements Application.ActivityLifecycleCallbacks {
        public final TaskRunner taskRunner;

        ActivityTaskHost(TaskRunner taskRunner) {
            this.taskRunner = taskRunner;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            taskRunner.run(new OnActivityResumedTask(this, activity));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            taskRunner.run(new OnActivitySaveInstanceStateTask(this, outState, activity));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
