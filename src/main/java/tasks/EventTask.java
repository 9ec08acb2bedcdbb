/*
 * Records one app event on a host's event logger, then writes a verbose log line with the app id.
 * The owner's target must be a Dispatcher; the tests expect a Dispatcher to post this task to its
 * worker only for a non-empty app id.
 */
package tasks;

import analytics.AnalyticsHost;
import analytics.Dispatcher;
import android.os.Bundle;
import app.core.PlatformHandler;

public final class EventTask implements Runnable {
    public final PlatformHandler owner;
    public final String appId;
    public final String eventName;
    public final Bundle params;

    public EventTask(PlatformHandler owner, String appId, String eventName, Bundle params) {
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        AnalyticsHost host = ((Dispatcher) owner.target).host;
        // Each part is checked before use, so a missing part throws IllegalStateException rather
        // than NullPointerException.
        AnalyticsHost.checkComponent(host.eventLogger);
        // The origin is always "app", and null params become an empty Bundle in recordEvent.
        host.eventLogger.recordEvent(System.currentTimeMillis(), params, "app", eventName);
        AnalyticsHost.checkLogger(host.logger);
        host.logger.verbose.logValue(appId, "Logged event for app");
    }
}
