/*
 * Guards session work: checkOnWorker throws unless the calling thread runs the host worker's
 * Looper, and checkInitialized throws until initialized is set.
 */
package analytics;

import android.os.Looper;

public final class SessionComponent {
    public final Object host;
    public boolean initialized;

    public SessionComponent(AnalyticsHost host) {
        this.host = host;
    }

    public void checkOnWorker() {
        // On a thread without a Looper, myLooper() is null, so such a thread always fails this
        // check.
        if (Looper.myLooper() != ((AnalyticsHost) host).worker.getLooper()) {
            throw new IllegalStateException("Called off the worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
