/*
 * Checks, on Robolectric, how PlatformHandler adapts Android framework objects: content-provider
 * queries, audio attributes, connectivity, one-character setting text, fragment result routing and
 * transaction queues, media-browser messages and results, and a binder request. Each test builds a
 * handler through the constructor that takes the one collaborator under test. It then asserts on
 * that collaborator or on what the handler returns. A fake content provider and a fake remote
 * binder give fixed answers, so the expected values are known in advance.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import analytics.SettingState;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import fragments.FragmentNode;
import fragments.FragmentRegistry;
import fragments.HostCallbacks;
import fragments.LaunchRecord;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.ActivityOutcome;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fontQueryReachesTheProviderAndToleratesNone() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "fonts.test";
        // Registers the fake provider for the authority fonts.test; it answers one row per
        // selection argument, here "font for Roboto".
        Robolectric.buildContentProvider(fonts.FontsProvider.class).create(info);
        Uri uri = Uri.parse("content://fonts.test");
        PlatformHandler fonts = new PlatformHandler(context, uri);
        Cursor cursor = fonts.queryProvider(uri, null, new String[] {"Roboto"});
        assertTrue(cursor.moveToFirst());
        assertEquals("font for Roboto", cursor.getString(0));
        fonts.close();

        // This handler is built for an authority that no provider serves. The query still names
        // fonts.test yet returns null, so the handler's own authority decides which provider is
        // reached, and a missing provider gives null rather than an exception.
        PlatformHandler missing = new PlatformHandler(context, Uri.parse("content://missing"));
        assertNull(missing.queryProvider(uri, null, new String[] {"Roboto"}));
        missing.close();
    }

    @Test
    public void audioAttributesCarryTheSpec() {
        AudioAttributes attributes = (AudioAttributes) new PlatformHandler(new audio.AudioSpec(
                AudioAttributes.CONTENT_TYPE_MUSIC, AudioAttributes.FLAG_AUDIBILITY_ENFORCED,
                AudioAttributes.USAGE_ALARM)).target;
        assertEquals(AudioAttributes.USAGE_ALARM, attributes.getUsage());
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, attributes.getContentType());
        // A mask is used so that any further flag bits on the built attributes don't fail the
        // check.
        assertTrue((attributes.getFlags() & AudioAttributes.FLAG_AUDIBILITY_ENFORCED) != 0);
        // Capture policy and spatialization are expected at the AudioAttributes.Builder defaults,
        // since the spec gives only content type, flags and usage.
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.getAllowedCapturePolicy());
        assertEquals(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO, attributes.getSpatializationBehavior());
    }

    @Test
    public void networkTypesNameEachTransport() {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // The shadow makes the active network report ethernet with internet access, which
        // getNetworkTypes reads through the given ConnectivityManager.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities(true,
                NetworkCapabilities.TRANSPORT_ETHERNET));
        assertEquals(Arrays.asList("ethernet"), new PlatformHandler(0, cm).getNetworkTypes());

        // VPN is added before Wi-Fi yet the names come back as wifi then vpn, so transportNames
        // sets the order itself.
        assertEquals(Arrays.asList("wifi", "vpn"), PlatformHandler.transportNames(capabilities(true,
                NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_WIFI)));
        assertEquals(Arrays.asList("other"), PlatformHandler.transportNames(capabilities(true,
                NetworkCapabilities.TRANSPORT_USB)));
        // Without the internet capability the answer is none even with Wi-Fi present, and null
        // capabilities also give none.
        assertEquals(Arrays.asList("none"), PlatformHandler.transportNames(capabilities(false,
                NetworkCapabilities.TRANSPORT_WIFI)));
        assertEquals(Arrays.asList("none"), PlatformHandler.transportNames(null));
    }

    /**
     * Adds the internet capability only when asked, so that transport naming and the internet
     * check can be tested apart.
     */
    private static NetworkCapabilities capabilities(boolean internet, int... transports) {
        NetworkCapabilities.Builder builder = new NetworkCapabilities.Builder();
        for (int transport : transports) {
            builder.addTransportType(transport);
        }
        if (internet) {
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return builder.build();
    }

    @Test
    public void settingStateFromOneCharacterOnly() {
        // Only the exact texts 1 and 0 map to GRANTED and DENIED; another digit, an empty text,
        // two characters and null all give UNINITIALIZED.
        assertEquals(SettingState.GRANTED, PlatformHandler.ofText("1").target);
        assertEquals(SettingState.DENIED, PlatformHandler.ofText("0").target);
        for (String text : new String[] {"7", "", "ab", null}) {
            assertEquals(SettingState.UNINITIALIZED, PlatformHandler.ofText(text).target);
        }
    }

    /**
     * Stores each result as a [requestCode, resultCode, data] list, so a whole delivery history
     * can be compared with one assertEquals.
     */
    static final class RecordingFragment extends FragmentNode {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            results.add(Arrays.asList(requestCode, resultCode, data));
        }
    }

    @Test
    public void activityResultReachesTheNewestLaunchOnly() {
        FragmentRegistry registry = new FragmentRegistry();
        RecordingFragment fragment = new RecordingFragment();
        registry.store.active.put("picker", fragment);
        registry.launchedFragments.add(new LaunchRecord("gone", 1));
        // picker, launched with request code 5, is the newest record; gone has no active fragment.
        registry.launchedFragments.add(new LaunchRecord("picker", 5));
        PlatformHandler handler = new PlatformHandler(0, registry);
        Intent data = new Intent("picked");

        handler.deliverActivityResult(new ActivityOutcome(-1, data));
        assertEquals(Arrays.asList(Arrays.asList(5, -1, data)), fragment.results);
        // Two more deliveries add nothing and leave the queue empty: picker is answered once, and
        // neither the gone record nor an empty queue causes another call.
        handler.deliverActivityResult(new ActivityOutcome(-1, data));
        handler.deliverActivityResult(new ActivityOutcome(-1, data));
        assertEquals(1, fragment.results.size());
        assertTrue(registry.launchedFragments.isEmpty());
    }

    @Test
    public void pendingTransactionsRunInOrderUntilNoneIsLeft() {
        FragmentRegistry registry = new FragmentRegistry();
        List<String> ran = new ArrayList<>();
        // This action queues another one during the drain; the expected order shows that it runs
        // after second, within the same executePendingTransactions call.
        registry.pendingActions.add((Runnable) () -> {
            ran.add("first");
            registry.pendingActions.add((Runnable) () -> ran.add("queued by first"));
        });
        registry.pendingActions.add((Runnable) () -> ran.add("second"));
        new PlatformHandler(0, new HostCallbacks(registry)).executePendingTransactions();
        assertEquals(Arrays.asList("first", "second", "queued by first"), ran);
        assertTrue(registry.pendingActions.isEmpty());
    }

    @Test
    public void childrenChangedIsSentToTheMessenger() throws Exception {
        List<Message> sent = new ArrayList<>();
        // Message.obtain copies each message because the looper recycles the original once it is
        // dispatched, which would clear its fields before the asserts.
        Handler receiver = new Handler(Looper.getMainLooper(), message -> sent.add(Message.obtain(message)));
        PlatformHandler browser = new PlatformHandler(0, new Messenger(receiver));
        Bundle options = new Bundle();
        browser.notifyChildrenChanged("root", Arrays.asList(item("a")), options, null);
        browser.notifyChildrenChanged("root", null, null, null);
        // Messenger posts to the main looper, so nothing arrives until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, sent.size());
        Message first = sent.get(0);
        assertEquals(3, first.what);
        assertEquals(2, first.arg1);
        assertEquals("root", first.getData().getString("data_media_item_id"));
        // The options bundle arrives as the same instance, not a copy.
        assertSame(options, first.getData().getBundle("data_options"));
        assertEquals(1, first.getData().getParcelableArrayList("data_media_item_list").size());
        // A null list leaves the key out rather than storing null.
        assertFalse(sent.get(1).getData().containsKey("data_media_item_list"));
    }

    private static MediaBrowser.MediaItem item(String id) {
        return new MediaBrowser.MediaItem(new MediaDescription.Builder().setMediaId(id).build(),
                MediaBrowser.MediaItem.FLAG_PLAYABLE);
    }

    private static Parcel parcel(String id) {
        Parcel parcel = Parcel.obtain();
        item(id).writeToParcel(parcel, 0);
        return parcel;
    }

    @Test
    public void browseResultsAreReadFromParcels() {
        MediaBrowserService.Result result = mock(MediaBrowserService.Result.class);
        PlatformHandler handler = new PlatformHandler(0, result);
        ArgumentCaptor<Object> sent = ArgumentCaptor.forClass(Object.class);

        // A list of parcels becomes a list of items, and a single parcel becomes a single item;
        // the captor keeps both calls in order.
        handler.sendResult(Arrays.asList(parcel("a"), parcel("b")));
        handler.sendResult(parcel("c"));
        verify(result, org.mockito.Mockito.times(2)).sendResult(sent.capture());
        List<MediaBrowser.MediaItem> items = (List<MediaBrowser.MediaItem>) sent.getAllValues().get(0);
        assertEquals("b", items.get(1).getMediaId());
        assertEquals("c", ((MediaBrowser.MediaItem) sent.getAllValues().get(1)).getMediaId());

        // Anything else is forwarded as null, so the Result still gets its answer.
        handler.sendResult("neither");
        verify(result).sendResult(isNull());
    }

    @Test
    public void serviceRequestCompletesTheTask() {
        // The fake binder answers transaction 1 by calling back, one-way, with "served " plus the
        // request's value.
        ipc.ClientImpl client = new ipc.ClientImpl(new ipc.RemoteService());
        completion.TaskSource task = new completion.TaskSource();
        new PlatformHandler(client, new requests.RequestData("sync")).sendRequest(client, task);
        // The result is already set when sendRequest returns: the remote service here is a local
        // Binder, whose transact runs onTransact on the calling thread.
        assertEquals("served sync", task.getResult());
    }
}
