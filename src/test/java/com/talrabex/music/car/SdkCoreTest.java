package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Parcel;
import android.webkit.WebView;

import com.talrabex.biz.profile.IProfileService;
import com.talrabex.music.biz.common.api.ICommonService;
import com.talrabex.music.biz.common.api.collect.tea.CollectType;
import com.talrabex.music.biz.common.api.sync.ISyncable;
import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.music.car.service.api.CubeServiceManager;
import com.talrabex.music.common.arch.webkit.LunaHybridContext;
import com.talrabex.music.common.arch.webkit.LunaJsbCenter;
import com.talrabex.music.car.service.api.privacy.CubeUserPrivacyService;
import com.talrabex.music.car.service.api.user.IUserPlayerService;
import com.talrabex.music.common.api.base.SingletonImplExtKt;
import com.talrabex.music.common.api.storage.ICommonStorage;
import com.talrabex.music.common.api.storage.ICommonStorageClient;
import com.talrabex.music.common.idl.error.ILunaError;
import com.talrabex.music.common.idl.sync.CollectState;
import com.talrabex.music.common.idl.tea.EventContext;
import com.talrabex.music.open.sdk.api.main.ILunaClient;
import com.talrabex.player.api.queue.item.IPlayable;
import com.talrabex.player.api.queue.item.IQueueItem;
import com.bytedance.applog.AppLog;
import com.talrabex.biz.profile.net.NetClientTokenTriggerType;
import com.talrabex.biz.profile.repo.ITokenApi;
import com.talrabex.music.common.arch.net.NetworkManager;
import com.talrabex.music.common.arch.net.RetrofitManager;
import com.ralnevan.insight.MonitorCrash;
import com.talrabex.music.common.arch.util.EnsureExtKt;
import com.talrabex.music.common.arch.util.FileUtil;
import io.reactivex.Completable;
import retrofit2.http.GET;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** The SDK core: service registry, start-up, storage, analytics ids and events, favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.sdkcore")
public class SdkCoreTest extends ProgramTestBase {

    @Test
    public void serviceRegistryGivesOneInstancePerImplementation() {
        CubeUserPrivacyService privacy = CubeServiceManager.getService(CubeUserPrivacyService.class);
        assertSame(privacy, CubeServiceManager.getService(CubeUserPrivacyService.class));
        IUserPlayerService player = CubeServiceManager.getService(IUserPlayerService.class);
        assertNotNull(player);
        assertSame(player, CubeServiceManager.getService(IUserPlayerService.class));
    }

    @Test
    public void sdkStartUpRunsItsTasksAndReportsTheLaunch() {
        agreed();
        ICommonService common = ILunaClient.Companion.inst().get(ICommonService.class);
        assertNotNull(common);
        assertSame(common, ILunaClient.Companion.inst().get(ICommonService.class));
        waitFor("the sdk_launch event", () -> recorded("sdk_launch") != null);
    }

    @Test
    @Config(instrumentedPackages = "com.talrabex.stub.sandbox.sdkcore.network")
    public void requestsAreRefusedUntilTheNetworkIsValidated() {
        agreed();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities unvalidated = ShadowNetworkCapabilities.newInstance();
        shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(unvalidated).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), unvalidated);
        waitFor("the network judged unavailable", () -> !NetworkManager.INSTANCE.isNetworkAvailable());
        ITokenApi api = RetrofitManager.INSTANCE.create(ITokenApi.class);
        AssertionError refused = null;
        try {
            await(api.getClientToken(NetClientTokenTriggerType.COLD_START));
        } catch (AssertionError e) {
            refused = e;
        }
        assertTrue("a request went out on an unvalidated network", refused != null && refused.getCause() != null);
        validatedNetwork();
        waitFor("the network available again", () -> NetworkManager.INSTANCE.isNetworkAvailable());
        assertTrue(await(api.getClientToken(NetClientTokenTriggerType.COLD_START)).isSuccess());
    }

    interface ClientTokenPing {
        @GET("/api/luna/v1/platform/client/token/get/")
        Completable ping();
    }

    @Test
    public void aRequestDeclaredCompletableCompletesOnASuccessfulAnswer() {
        agreed();
        await(RetrofitManager.INSTANCE.create(ClientTokenPing.class).ping());
    }

    @Test
    public void aFailedFileCopyLeavesNoFileSoTheNextCallMakesItAgain() throws IOException {
        agreed();
        File dir = new File(context().getCacheDir(), "file_util_test");
        // As on a device, a shape drawable decodes to no bitmap.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        int shape = com.talrabex.player.R.drawable.playing_notification_prev;
        assertFalse(FileUtil.INSTANCE.copyFileIfNeed(dir.getPath(), shape, "prev.webp"));
        assertFalse(new File(dir, "prev.webp").exists());
        assertFalse(FileUtil.INSTANCE.copyFileIfNeed(dir.getPath(), shape, "prev.webp"));

        File copy = new File(dir, "copy.bin");
        FileUtil.INSTANCE.readInputStream(copy.getPath(), new InputStream() {
            private int sent;

            @Override
            public int read() throws IOException {
                if (sent++ < 100) {
                    return 'a';
                }
                throw new IOException("the source went away");
            }
        });
        FileUtil.INSTANCE.readInputStream(copy.getPath(), new java.io.ByteArrayInputStream(new byte[300]));
        assertEquals(300, copy.length());
    }

    @Test
    public void analyticsIdsAreIssuedOnceAndKept() {
        agreed();
        ICommonService common = ILunaClient.Companion.inst().get(ICommonService.class);
        waitFor("a device id", () -> !common.getDeviceId().isEmpty());
        String did = common.getDeviceId();
        assertEquals(AppLog.getDid(), did);
        // Kept for the next start in the device repository.
        ICommonStorageClient storage =
                (ICommonStorageClient) SingletonImplExtKt.getAllSingleton().get(ICommonStorageClient.class);
        waitFor("the stored device id", () -> did.equals(storage.getStorage("luna_device_repo", 0).getString("device_id", "")));
    }

    @Test
    public void storageKeepsTypedValuesPerName() {
        agreed();
        ICommonStorageClient client =
                (ICommonStorageClient) SingletonImplExtKt.getAllSingleton().get(ICommonStorageClient.class);
        ICommonStorage storage = client.getStorage("sdk_core_test", 0);
        storage.putInt("count", 7);
        storage.putString("name", "drive");
        ICommonStorage again = client.getStorage("sdk_core_test", 0);
        assertEquals(7, again.getInt("count", 0));
        assertEquals("drive", again.getString("name", ""));
        assertEquals(3L, again.getLong("missing", 3L));
        assertFalse(client.getStorage("sdk_core_other", 0).contains("count"));
    }

    @Test
    public void reportedEventReachesTheAnalyticsClientWithItsParams() throws Exception {
        agreed();
        JSONObject label = new JSONObject().put("where", "sdk_core_test");
        ILunaClient.Companion.inst().get(ICommonService.class).getEventService().reportEvent("core_test_event", label);
        waitFor("the reported event", () -> recorded("core_test_event") != null);
        assertEquals("sdk_core_test", recorded("core_test_event").params.optString("where"));
    }

    @Test
    public void aParceledEventContextIsNotKeptAliveOnceItsWriterDropsIt() {
        Parcel parcel = Parcel.obtain();
        WeakReference<EventContext> written = writtenTo(parcel);
        waitFor("the parceled event context to be collected", 5_000, () -> {
            System.gc();
            return written.get() == null;
        });
        parcel.recycle();
    }

    private static WeakReference<EventContext> writtenTo(Parcel parcel) {
        EventContext context = EventContext.CREATOR.create();
        context.writeToParcel(parcel, 0);
        return new WeakReference<>(context);
    }

    @Test
    public void unexpectedStateIsReportedToTheCrashService() {
        agreed();
        IllegalStateException fault = new IllegalStateException("queue lost its cursor");
        EnsureExtKt.ensureNotReachHere(fault, true, null);
        waitFor("the custom error report", () -> {
            for (MonitorCrash.Report r : MonitorCrash.getReports()) {
                if (r.throwable == fault) {
                    return true;
                }
            }
            return false;
        });
    }


    static AppLog.RecordedEvent recorded(String name) {
        List<AppLog.RecordedEvent> events = AppLog.getRecordedEvents();
        synchronized (events) {
            for (AppLog.RecordedEvent e : events) {
                if (name.equals(e.name)) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void favouriteNeedsASignedInUserThenReachesTheServerAndCanBeTakenBack() {
        IQueueItem item = current(playingRecommendations());
        ICommonService common = ILunaClient.Companion.inst().get(ICommonService.class);
        Box<List<? extends ISyncable>> collected = new Box<>();
        Box<ILunaError> failed = new Box<>();
        common.getIMediaCollectService().collect(Collections.singletonList(item), null,
                CollectType.Companion.getCLICK_HEART_FROM_PLAYER(),
                list -> { collected.set(list); return Unit.INSTANCE; },
                error -> { failed.set(error); return Unit.INSTANCE; });
        waitFor("the guest's answer", () -> collected.value != null || failed.value != null);
        assertEquals("a guest may not collect", 2101000, failed.value.getErrorCode());

        IProfileService profile = signIn();
        try {
            failed.set(null);
            common.getIMediaCollectService().collect(Collections.singletonList(item), null,
                    CollectType.Companion.getCLICK_HEART_FROM_PLAYER(),
                    list -> { collected.set(list); return Unit.INSTANCE; },
                    error -> { failed.set(error); return Unit.INSTANCE; });
            waitFor("the collect answer", () -> collected.value != null || failed.value != null);
            assertTrue("collect failed: " + failed.value, collected.value != null && !collected.value.isEmpty());
            String id = collected.value.get(0).getId();
            CollectState state = common.getIMediaCollectService().getState(id, new CollectState(false, 0));
            assertTrue(state != null && state.isCollected());

            Box<Boolean> removed = new Box<>();
            common.getIMediaCollectService().unCollect(Collections.singletonList((IPlayable) item), null,
                    CollectType.Companion.getCLICK_HEART_FROM_PLAYER(),
                    () -> { removed.set(true); return Unit.INSTANCE; },
                    error -> { removed.set(false); return Unit.INSTANCE; });
            waitFor("the cancel answer", () -> removed.value != null);
            assertTrue(removed.value);
            assertFalse(common.getIMediaCollectService().getState(id, new CollectState(true, 0)).isCollected());
        } finally {
            signOut(profile);
        }
    }

    @Test
    public void membershipPageCallsTheBridgeAndGetsTheAnswer() {
        agreed();
        for (String method : new String[] {"getCommerceInfo", "getOffersTokens", "reportAppLog", "getDriveLimitStatus"}) {
            assertNotNull(method + " not registered", LunaJsbCenter.INSTANCE.getJsbClass(method));
        }
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            WebView page = FrameScreensTest.openMembershipPage(activity);
            // The page calls the app through the bridge object it was given.
            LunaHybridContext bridge = (LunaHybridContext) shadowOf(page).getJavascriptInterface("VohicoJSB");
            // It first reads the membership and the offers to show ...
            bridge.call("getCommerceInfo", "{\"callback_id\":\"cb6\",\"args\":\"\"}");
            waitFor("the commerce info in the page", () -> {
                String js = shadowOf(page).getLastEvaluatedJavascript();
                return js != null && js.startsWith("window.VohicoJSB._callback('cb6', 0,");
            });
            assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("offer_snapshot_id\\\":\\\"vip-month"));
            // ... then asks a token for the one the user picks.
            bridge.call("getOffersTokens", "{\"callback_id\":\"cb7\",\"args\":{\"offer_snapshot_id\":\"vip-month\"}}");
            waitFor("the answer in the page", () -> {
                String js = shadowOf(page).getLastEvaluatedJavascript();
                return js != null && js.startsWith("window.VohicoJSB._callback('cb7', 0,");
            });
            String answer = shadowOf(page).getLastEvaluatedJavascript();
            assertTrue("no token in " + answer, java.util.regex.Pattern.compile("token\\\\\":\\\\\"[^\\\\]+").matcher(answer).find());
        }
    }
}
