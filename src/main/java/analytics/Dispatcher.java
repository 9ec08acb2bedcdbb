/*
 * Pairs a host with the Handler that work is posted to; EventTask reads host from the Dispatcher
 * that is its owner's target.
 */
package analytics;

import android.os.Handler;

public final class Dispatcher {
    public final AnalyticsHost host;
    public final Handler worker;

    public Dispatcher(AnalyticsHost host, Handler worker) {
        this.host = host;
        this.worker = worker;
    }

    public Handler worker() {
        return worker;
    }
}
