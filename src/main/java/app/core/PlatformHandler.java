/*
 * Routes many unrelated callback interfaces through one class. A constructor or factory picks a
 * numeric kind and stores in target the object the methods act on, and each method casts target to
 * the type it needs, so calling a method on an instance built for a different purpose fails with a
 * ClassCastException. The uses are accessibility channel messages, network type labels, font
 * provider queries, media browser messaging, activity result delivery, transport runtime wiring
 * and analytics sessions. The session methods share state through the host's Preferences:
 * startSession and checkAppForeground set newSessionPending, and beginSession clears it after
 * recording the session.
 */
package app.core;

import components.Store;

import fragments.FragmentRegistry;
import fragments.LaunchRecord;

import analytics.AnalyticsHost;
import analytics.Dispatcher;
import analytics.EventLogger;
import analytics.Logger;
import analytics.Preferences;
import analytics.SessionComponent;
import analytics.SettingCodes;
import analytics.SettingState;

import android.app.ActivityManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.browse.MediaBrowser;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.SharedComponent;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import io.flutter.view.AccessibilityViewBridge;
import io.sentry.ChannelReply;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.ServiceBinding;

// Shared adapter whose behaviour depends on the kind it was created with;
// the target holds the object each kind works on.
public final class PlatformHandler
        implements
        fonts.ProviderQuery,
        remote.RemoteAction,
        channels.ResultSink,
        di.ValueProvider,
        listeners.StreamListener,
        results.OutcomeCallback,
        channels.MessageHandler,
        channels.MessageListener,
        channels.CallHandler {
    /**
     * Fixed at construction and read only by get and logEvent to choose a branch; every other
     * method relies on target having the right type instead.
     */
    public final int kind;
    /**
     * Left null by the kind-only constructor and the keyboard channel constructor; only close and
     * queryProvider tolerate a null target.
     */
    public Object target;

    public PlatformHandler(int kind) {
        this.kind = kind;
    }

    public PlatformHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The platform returns null when no provider matches the uri, which is why close and
     * queryProvider check for null. An unstable client keeps the caller alive if the provider
     * process dies.
     */
    public PlatformHandler(Context context, Uri uri) {
        this.kind = 4;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public PlatformHandler(channels.MessageBus messageBus) {
        this.kind = 29;
        // Registers a reply wrapper around this instance as the keyboard channel's handler; the
        // channel object itself is not kept, and target stays null.
        ChannelReply keyboardHandler = new ChannelReply(this);
        new channels.MessageChannel(messageBus, "flutter/keyboard", channels.StandardCodec.INSTANCE, null)
                .setHandler(keyboardHandler);
    }

    public PlatformHandler(audio.AudioSpec spec) {
        this.kind = 26;
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(spec.contentType)
                .setFlags(spec.flags)
                .setUsage(spec.usage);
        // The capture policy needs API 29 and the spatialization behavior needs API 32, so each
        // setter runs only when the SDK level from platform.Versions reaches it.
        int sdkLevel = platform.Versions.SDK_LEVEL;
        if (sdkLevel >= Build.VERSION_CODES.Q) {
            audio.Api29Attributes.apply(builder, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (sdkLevel >= Build.VERSION_CODES.S_V2) {
            audio.Api32Attributes.apply(builder, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }
        this.target = builder.build();
    }

    public PlatformHandler(ipc.ClientHandle client, requests.RequestData data) {
        kind = 5;
        this.target = data;
    }

    /**
     * Gives one label per matching transport, so several can appear together; Wi-Fi plus VPN, for
     * example, yields ["wifi", "vpn"]. A null capabilities object, or one without the internet
     * capability, yields ["none"].
     */
    public static ArrayList transportNames(NetworkCapabilities networkCapabilities) {
        ArrayList arrayList = new ArrayList();
        if (networkCapabilities != null
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                arrayList.add("wifi");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                arrayList.add("ethernet");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                arrayList.add("vpn");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                arrayList.add("mobile");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                arrayList.add("bluetooth");
            }
            // Internet capability with none of the listed transports falls back to ["other"].
            if (arrayList.isEmpty()
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                arrayList.add("other");
            }
            if (arrayList.isEmpty()) {
                arrayList.add("none");
            }
        } else {
            arrayList.add("none");
        }
        return arrayList;
    }

    /**
     * Only a string of exactly one character is mapped through SettingCodes.fromChar; null, "" or
     * a longer string such as "ab" gives UNINITIALIZED. The result is wrapped with kind 16.
     */
    public static PlatformHandler ofText(String text) {
        SettingState state = !TextUtils.isEmpty(text) && text.length() <= 1
                ? SettingCodes.fromChar(text.charAt(0))
                : SettingState.UNINITIALIZED;
        return new PlatformHandler(16, state);
    }

    @Override
    public void onMessage(Object decoded, ChannelReply reply) {
        // Without an accessibility handler the message is still answered with null, so the sender
        // is not left waiting.
        SharedComponent channel = (SharedComponent) this.target;
        if (channel.accessibilityHandler == null) {
            reply.reply(null);
            return;
        }
        // The decoded message must be a map with a "type" string; "data" supplies the message
        // text, while the node id for tap, focus and long press is read from the top-level map.
        HashMap hashMap = (HashMap) decoded;
        String type = (String) hashMap.get("type");
        HashMap data = (HashMap) hashMap.get("data");
        switch (type) {
            case "tooltip": {
                String message = (String) data.get("message");
                if (message != null) {
                    // Nothing is sent from API 28 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        break;
                    }
                    AccessibilityViewBridge bridge = channel.accessibilityHandler.bridge;
                    // Virtual view id 0 with a window-state-changed type carries the tooltip text
                    // as the event's text.
                    AccessibilityEvent event =
                            bridge.obtainEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                    event.getText().add(message);
                    bridge.sendEvent(event);
                }
                break;
            }
            case "announce": {
                String message = (String) data.get("message");
                if (message != null) {
                    channel.accessibilityHandler.bridge.rootView.announceForAccessibility(message);
                }
                break;
            }
            case "tap": {
                // A missing nodeId skips the event, and the reply below is still sent. Unknown
                // types do the same.
                Integer nodeId = (Integer) hashMap.get("nodeId");
                if (nodeId != null) {
                    channel.accessibilityHandler.bridge.sendEventForVirtualView(
                            nodeId.intValue(), AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
                break;
            }
            case "focus": {
                Integer nodeId = (Integer) hashMap.get("nodeId");
                if (nodeId != null) {
                    channel.accessibilityHandler.bridge.sendEventForVirtualView(
                            nodeId.intValue(), AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            }
            case "longPress": {
                Integer nodeId = (Integer) hashMap.get("nodeId");
                if (nodeId != null) {
                    channel.accessibilityHandler.bridge.sendEventForVirtualView(
                            nodeId.intValue(), AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                }
                break;
            }
            default:
                break;
        }
        reply.reply(null);
    }

    @Override
    public void deliverActivityResult(Object obj) {
        results.ActivityOutcome outcome = (results.ActivityOutcome) obj;
        FragmentRegistry registry = (FragmentRegistry) this.target;
        String tag = "FragmentManager";
        // Launch records are taken from the tail, so a result is matched to the most recently
        // started launch. With no record the result is logged and dropped.
        LaunchRecord record = (LaunchRecord) registry.launchedFragments.pollLast();
        if (record == null) {
            Log.w(tag, "No Activities were started for result for " + this);
            return;
        }
        Store store = registry.store;
        String fragmentId = record.fragmentId;
        fragments.FragmentNode fragment = store.findById(fragmentId);
        // The record is consumed even when its fragment id no longer resolves, so a later result
        // cannot be matched to it.
        if (fragment == null) {
            Log.w(tag, "Activity result delivered for unknown Fragment " + fragmentId);
        } else {
            fragment.onResult(record.requestCode, outcome.resultCode, outcome.data);
        }
    }

    @Override
    public void sendError(String message, HashMap details) {
        ((channels.ResultCallback) this.target).error("sqlite_error", message, details);
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            // Releasing returns the provider connection; the client must not be queried after
            // this.
            contentProviderClient.release();
        }
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection has one placeholder, so selectionArgs is expected to hold exactly the
            // value for "query". A RemoteException, raised when the provider process is gone, is
            // logged and turned into a null cursor.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void setHandler(channels.EventOutput sink) {
        ((streams.StreamState) this.target).sink = sink;
    }

    @Override
    public void clearHandler() {
        ((streams.StreamState) this.target).sink = null;
    }

    @Override
    public void handleMessage(ByteBuffer byteBuffer, replies.ByteReply reply) {
        channels.Codec.decode(byteBuffer);
        ((components.ChannelTarget) this.target).getClass();
    }

    @Override
    public Object get() {
        switch (this.kind) {
            // Kind 8 holds a context; the other kind opens the events database.
            case 8:
                return this.target;
            default:
                // Other kinds expect target to be another PlatformHandler whose own target is a
                // Context, as the kind 11 instance built in buildComponent is. Each call
                // constructs a new database helper.
                Context context = (Context) ((PlatformHandler) this.target).target;
                return new storage.EventsDbHelper(storage.EventsDbHelper.VERSION, context, "com.google.android.datatransport.events");
        }
    }

    public transport.RuntimeComponent buildComponent() {
        Context context = (Context) this.target;
        // The Context must be set on this builder before building; null fails fast with an
        // IllegalStateException.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        transport.RuntimeComponent component = new transport.RuntimeComponent();
        component.executorProvider = di.Memoized.of(transport.DefaultModule.INSTANCE);
        // A kind 8 handler returns the context from get, and the kind 11 handler made below wraps
        // it, so its get opens the events database from the same context.
        PlatformHandler contextProvider = new PlatformHandler(8, context);
        component.contextProvider = contextProvider;
        backends.ContextBound registryFactory = new backends.ContextBound(contextProvider, 0);
        component.registryProvider = di.Memoized.of(
                new io.sentry.internal.debugmeta.BackendRegistry(contextProvider, 4, registryFactory));
        // The providers are read back from the component after being assigned, so these
        // assignments must stay ahead of these reads.
        PlatformHandler contextSource = (PlatformHandler) component.contextProvider;
        component.helperProvider = new PlatformHandler(11, contextSource);
        inject.Source nameProvider = di.Memoized.of(new backends.ContextBound(contextSource, 1));
        PlatformHandler helperSource = (PlatformHandler) component.helperProvider;
        // One memoized store provider is passed to the scheduler, the service binding and the
        // initializer, and it also fills their guard and clock slots.
        inject.Source storeProvider = di.Memoized.of(new ChannelReply(helperSource, 7, nameProvider));
        component.storeProvider = storeProvider;
        support.Config config = new support.Config(6);
        PlatformHandler contextSource2 = (PlatformHandler) component.contextProvider;
        SharedComponent scheduler = new SharedComponent(contextSource2, storeProvider, config, 9);
        inject.Source executorProvider = (inject.Source) component.executorProvider;
        inject.Source registryProvider = (inject.Source) component.registryProvider;
        components.Scheduler defaultScheduler = new components.Scheduler(
                executorProvider, registryProvider, scheduler, storeProvider, storeProvider);
        // The service binding receives the same context, registry, store, scheduler and executor
        // providers as the default scheduler, so both work against shared instances.
        ServiceBinding serviceBinding = new ServiceBinding(0);
        serviceBinding.contextProvider = contextSource2;
        serviceBinding.registryProvider = registryProvider;
        serviceBinding.storeProvider = storeProvider;
        serviceBinding.schedulerProvider = scheduler;
        serviceBinding.executorProvider = executorProvider;
        serviceBinding.guardProvider = storeProvider;
        serviceBinding.clockProvider = storeProvider;
        Store initializer = new Store();
        initializer.executorProvider = executorProvider;
        initializer.storeProvider = storeProvider;
        initializer.schedulerProvider = scheduler;
        initializer.guardProvider = storeProvider;
        // The runtime provider is memoized over the default scheduler, the service binding and the
        // initializer.
        component.runtimeProvider = di.Memoized.of(
                new SharedComponent(defaultScheduler, serviceBinding, initializer, 7));
        return component;
    }

    @Override
    public void sendEvent(Serializable serializable) {
        ((channels.ResultCallback) this.target).success(serializable);
    }

    public ArrayList getNetworkTypes() {
        // From API 23 the active network's capabilities are used and may give several labels.
        // Older releases give exactly one label from the legacy network type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager cm = (ConnectivityManager) this.target;
            return transportNames(cm.getNetworkCapabilities(cm.getActiveNetwork()));
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.target).getActiveNetworkInfo();
        ArrayList arrayList = new ArrayList();
        // No active network, or one that is not connected, gives ["none"].
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            arrayList.add("none");
            return arrayList;
        }
        int type = activeNetworkInfo.getType();
        if (type == ConnectivityManager.TYPE_MOBILE) {
            arrayList.add("mobile");
            return arrayList;
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            arrayList.add("wifi");
            return arrayList;
        } else if (type == ConnectivityManager.TYPE_MOBILE_DUN) {
            arrayList.add("mobile");
            return arrayList;
        } else if (type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
            arrayList.add("mobile");
            return arrayList;
        } else if (type == ConnectivityManager.TYPE_WIMAX) {
            arrayList.add("wifi");
            return arrayList;
        } else if (type == ConnectivityManager.TYPE_BLUETOOTH) {
            arrayList.add("bluetooth");
            return arrayList;
        } else if (type == ConnectivityManager.TYPE_VPN) {
            arrayList.add("vpn");
            return arrayList;
        } else if (type != ConnectivityManager.TYPE_ETHERNET) {
            arrayList.add("other");
            return arrayList;
        } else {
            arrayList.add("ethernet");
            return arrayList;
        }
    }

    public void executePendingTransactions() {
        ((fragments.HostCallbacks) this.target).manager.executePending();
    }

    public void notifyChildrenChanged(String str, List list, Bundle bundle, Bundle bundle2)
            throws RemoteException {
        Bundle bundle3 = new Bundle();
        bundle3.putString("data_media_item_id", str);
        bundle3.putBundle("data_options", bundle);
        bundle3.putBundle("data_notify_children_changed_options", bundle2);
        // A null list leaves the item list key out. The bundle setter needs an ArrayList, so any
        // other List is copied into one first.
        if (list != null) {
            bundle3.putParcelableArrayList("data_media_item_list", list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
        }
        // Sent as message code 3 through the same path as every other message.
        sendMessage(3, bundle3);
    }

    public void sendMessage(int what, Bundle bundle) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = what;
        // Every message carries arg1 = 2. A RemoteException from the messenger is passed to the
        // caller.
        obtain.arg1 = 2;
        obtain.setData(bundle);
        ((Messenger) this.target).send(obtain);
    }

    public void sendResult(Object obj) {
        boolean isList = obj instanceof List;
        // target must be the pending browser result; exactly one sendResult call is made on every
        // path.
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
        if (isList) {
            List list = (List) obj;
            ArrayList arrayList = null;
            if (list != null) {
                arrayList = new ArrayList(list.size());
                for (Parcel parcel : (List<Parcel>) list) {
                    // Each parcel is rewound before reading because its position is at the end
                    // after writing, and it is recycled after unparcelling, so the caller must not
                    // reuse the parcels.
                    parcel.setDataPosition(0);
                    arrayList.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
            result.sendResult(arrayList);
        } else if (obj instanceof Parcel) {
            Parcel parcel2 = (Parcel) obj;
            parcel2.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel2));
            parcel2.recycle();
        } else {
            // A null argument or any object that is neither a List nor a Parcel sends a null
            // result.
            result.sendResult(null);
        }
    }

    @Override
    public void onMethodCall(channels.Call call, channels.ResultCallback result) {
        ((analytics.Tracker) this.target).getClass();
    }

    public void checkAppForeground() {
        SessionComponent session = (SessionComponent) this.target;
        // Must run on the worker thread.
        session.checkOnWorker();
        AnalyticsHost host = (AnalyticsHost) session.host;
        Preferences prefs = host.prefs;
        AnalyticsHost.checkPrefs(prefs);
        time.Clock clock = host.clock;
        clock.getClass();
        // An expired session only marks a new session as pending. It is started here only when the
        // process is in the foreground; otherwise the flag stays set and the next startSession
        // begins it.
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            Preferences currentPrefs = host.prefs;
            AnalyticsHost.checkPrefs(currentPrefs);
            currentPrefs.newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Logger logger = host.logger;
                AnalyticsHost.checkLogger(logger);
                logger.verbose.log("Detected application was in foreground");
                clock.getClass();
                beginSession(System.currentTimeMillis());
            }
        }
    }

    public void logEvent(String appId, String eventName, Bundle bundle) {
        switch (this.kind) {
            // With kind 18 the target is an EventLogger. An empty app id logs an "_err" event with
            // origin "auto" at the current time, and a non-empty id throws.
            case 18:
                if (TextUtils.isEmpty(appId)) {
                    EventLogger eventLogger = (EventLogger) this.target;
                    ((AnalyticsHost) eventLogger.host).clock.getClass();
                    eventLogger.logInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
                    return;
                }
                ((EventLogger) this.target).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            default:
                Dispatcher dispatcher = (Dispatcher) this.target;
                // The Dispatcher posts the event to its worker when the app id is known. Otherwise
                // the event is dropped, with an error logged under its name if a host exists.
                if (!TextUtils.isEmpty(appId)) {
                    dispatcher.worker().post(new tasks.EventTask(this, appId, eventName, bundle));
                } else {
                    AnalyticsHost host = dispatcher.host;
                    if (host != null) {
                        Logger logger = host.logger;
                        AnalyticsHost.checkLogger(logger);
                        logger.error.logValue(eventName, "AppId not known when logging event");
                    }
                }
                return;
        }
    }

    public void startSession(long timeMillis, boolean foreground) {
        SessionComponent session = (SessionComponent) this.target;
        // Requires the worker thread and an initialized component before any preference is read.
        session.checkOnWorker();
        session.checkInitialized();
        AnalyticsHost host = (AnalyticsHost) session.host;
        Preferences prefs = host.prefs;
        AnalyticsHost.checkPrefs(prefs);
        boolean expired = prefs.isSessionExpired(timeMillis);
        Preferences currentPrefs = host.prefs;
        // Expiry is judged against timeMillis before lastEventTime is updated to it, so the gap
        // since the previous event decides whether a new session starts.
        if (expired) {
            AnalyticsHost.checkPrefs(currentPrefs);
            currentPrefs.newSessionPending.set(true);
            host.lifecycle().onNewSession();
        }
        AnalyticsHost.checkPrefs(currentPrefs);
        currentPrefs.lastEventTime.set(timeMillis);
        // The pending flag may have been set here or earlier by checkAppForeground, so a session
        // deferred while the app was in the background starts on this call.
        if (currentPrefs.newSessionPending.get()) {
            beginSession(timeMillis);
        }
    }

    public void beginSession(long timeMillis) {
        SessionComponent session = (SessionComponent) this.target;
        session.checkOnWorker();
        AnalyticsHost host = (AnalyticsHost) session.host;
        // A disabled host returns before touching the preferences, so a pending flag stays set.
        if (!host.isEnabled()) {
            return;
        }
        Preferences prefs = host.prefs;
        AnalyticsHost.checkPrefs(prefs);
        prefs.lastEventTime.set(timeMillis);
        host.clock.getClass();
        // Elapsed realtime is used only in the log line; stored values use the wall-clock
        // timeMillis.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Logger logger = host.logger;
        AnalyticsHost.checkLogger(logger);
        logger.verbose.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
        // The session id is the start time in whole seconds; 123456789 ms gives 123456.
        long sessionId = timeMillis / 1000;
        EventLogger eventLogger = host.eventLogger;
        AnalyticsHost.checkComponent(eventLogger);
        eventLogger.setProperty(timeMillis, Long.valueOf(sessionId), "auto", "_sid");
        AnalyticsHost.checkPrefs(prefs);
        prefs.sessionId.set(sessionId);
        // Clearing the flag after storing the id stops startSession from beginning the same
        // session again.
        prefs.newSessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        AnalyticsHost.checkComponent(eventLogger);
        eventLogger.recordEvent(timeMillis, bundle, "auto", "_s");
        // The pending referrer is sent as a separate "_ssr" event only when non-empty, and it is
        // left in the preferences afterwards.
        String referrer = prefs.pendingReferrer.get();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            AnalyticsHost.checkComponent(eventLogger);
            eventLogger.recordEvent(timeMillis, bundle2, "auto", "_ssr");
        }
    }

    @Override
    public void sendRequest(clients.ApiClient client, completion.TaskSource taskSource) {
        services.ServiceClient serviceClient = (ipc.ClientImpl) client;
        ipc.CallbackStub callback = new ipc.CallbackStub(taskSource);
        ipc.BaseProxy proxy = (ipc.ServiceProxy) serviceClient.getService();
        requests.RequestData data = (requests.RequestData) this.target;
        Parcel parcel = proxy.obtainData();
        // The callback binder is written before the request data, and the receiving side reads
        // them in that order. The call is sent with transaction code 1.
        ipc.Parcels.writeBinder(parcel, callback);
        ipc.Parcels.writeParcelable(parcel, data);
        proxy.transact(parcel, 1);
    }
}
