package app.measurement.dynamic;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Receiver that keeps the bundle the service answers with, null included, for its caller. */
public class BundleCallback extends BundleReceiverStub {
    private final CountDownLatch received = new CountDownLatch(1);
    /**
     * Volatile because a timed-out waiter may read it while the binder thread writes it, with no
     * latch ordering between them.
     */
    private volatile Bundle bundle;

    @Override
    public void onBundleReceived(Bundle bundle) {
        this.bundle = bundle;
        received.countDown();
    }

    /** Waits up to timeoutMillis for the answer; null when none came in time or null came. */
    public Bundle getBundle(long timeoutMillis) throws InterruptedException {
        // The await result is ignored, so both a timeout and a null answer return null.
        received.await(timeoutMillis, TimeUnit.MILLISECONDS);
        return bundle;
    }
}
