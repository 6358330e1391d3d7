package com.talrabex.music.car;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.IBinder;
import android.os.Looper;

import com.fenvevia.autovoice.AutoVoiceService;
import com.fenvevia.car.server.provider.CarServiceProvider;
import com.talrabex.biz.playing.player.DefaultPlayerType;
import com.talrabex.biz.profile.IAuthorQRCodeHandler;
import com.talrabex.biz.profile.IProfileService;
import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.music.car.service.api.CubeServiceManager;
import com.talrabex.music.car.service.api.user.IUserPlayerService;
import com.talrabex.player.api.LunaPlayer;
import com.talrabex.player.api.playercontroller.IPlayerController;
import com.talrabex.player.api.queue.item.IQueueItem;
import com.talrabex.player.api.queue.loopmode.QueueLoopMode;
import com.talrabex.player.impl.playerservice.MediaBrowserPlayerService;
import com.talrabex.player.impl.playerservice.PlayerService;
import com.talrabex.music.open.sdk.api.main.ILunaClient;
import com.talrabex.music.service.core.privacy.CubeUserPrivacy;
import com.talrabex.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The program as its parts' tests meet it: the API server stand-in on this machine (its address in the
 * app's one host setting before the application is created), the car's services (car service provider,
 * voice assistant, the head unit's media session service) and a validated network, the privacy policy accepted the way the agreement screen does
 * it, and the SDK brought up by the start chain.
 * Each test class names its own (empty) instrumented package: that gives it its own Robolectric sandbox,
 * i.e. its own process of the program, apart from the other classes and from AppStartTest's first start.
 * The screen is a car head unit's landscape one.
 */
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public abstract class ProgramTestBase {

    @BeforeClass
    public static void startApiServer() throws IOException {
        int port = ApiServer.start();
        System.setProperty("luna.api.host", "http://127.0.0.1:" + port);
    }

    /** The car maker's voice assistant (a host program on the car), kept for the process like the car's. */
    protected static final AutoVoiceService VOICE_ASSISTANT = new AutoVoiceService();

    @Before
    public void carServices() {
        org.robolectric.util.ReflectionHelpers.setField(
                context().getSystemService(android.media.session.MediaSessionManager.class), "mService",
                new com.talrabex.stub.host.HostMediaSessionService().asInterface());
        Robolectric.setupContentProvider(CarServiceProvider.class, CarServiceProvider.AUTHORITY);
        Intent bind = new Intent(AutoVoiceService.ACTION_MEDIA_REGISTER).setPackage("com.fenvevia.autovoice");
        shadowOf((Application) context()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.fenvevia.autovoice", AutoVoiceService.class.getName()),
                VOICE_ASSISTANT.getBinder());
    }

    /**
     * Robolectric empties every looper's queue between test methods, the player's thread too, which no real
     * process does: work the player had posted (a queue the program reloads, e.g. after a sign-in, an engine
     * prepare, the engine's clock) would be lost. So each method lets such a queue load finish, then leaves the
     * player paused and its thread idle; playingRecommendations() plays again.
     */
    @After
    public void leavePlayerIdle() {
        if (!ILunaClient.Companion.inst().isInitialized()) {
            return;
        }
        IPlayerController player = LunaPlayer.INSTANCE.getPlayingPlayer();
        long end = System.currentTimeMillis() + 5_000;
        while ((current(player) == null || loading(player)) && System.currentTimeMillis() < end) {
            passTime(25);
        }
        onPlayer(player, () -> player.pause(com.talrabex.player.api.model.PauseReason.ClickNotification.INSTANCE));
        for (int i = 0; i < 3; i++) {
            onPlayer(player, () -> Boolean.TRUE);
        }
        // A service connection the player asked for (its media session) is delivered now, not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Animations off, as on a test device: an endless animation's frames would run the looper clock away. */
    @Before
    public void animationsOff() {
        android.animation.ValueAnimator.setDurationScale(0f);
    }

    @Before
    public void validatedNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (cm.getActiveNetwork() != null) {
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Accepts the privacy policy as the agreement screen does, then waits until the SDK has started. */
    protected static void agreed() {
        if (!CubeUserPrivacy.isPolicyPermitted()) {
            CubeUserPrivacy.permitPolicy();
        }
        waitFor("the SDK start", () -> ILunaClient.Companion.inst().isInitialized());
        answerPlayerServiceBinds();
    }

    /** The app's own player services, one instance each per process of the program. */
    private static final Map<Class<?>, Service> PLAYER_SERVICES = new HashMap<>();
    private static final Map<Class<?>, IBinder> PLAYER_SERVICE_BINDERS = new HashMap<>();

    /**
     * Android creates a service when an app first binds it; Robolectric leaves that to the host. The player
     * binds its service when the first track renders: this answers that bind with the service's own binder.
     */
    private static void answerPlayerServiceBinds() {
        answerBind(MediaBrowserPlayerService.class);
        answerBind(PlayerService.class);
    }

    /** Delivers a command intent (a notification button's) to the running player service it names. */
    protected static void startCommand(Intent command) {
        for (Service service : PLAYER_SERVICES.values()) {
            if (service.getClass().getName().equals(command.getComponent().getClassName())) {
                service.onStartCommand(command, 0, 1);
                return;
            }
        }
        fail("no running service for " + command);
    }

    private static <T extends Service> void answerBind(Class<T> type) {
        Application app = (Application) context();
        Intent intent = new Intent(app, type);
        IBinder binder = PLAYER_SERVICE_BINDERS.get(type);
        if (binder == null) {
            T service = Robolectric.buildService(type, intent).create().get();
            binder = service.onBind(intent);
            PLAYER_SERVICES.put(type, service);
            PLAYER_SERVICE_BINDERS.put(type, binder);
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), binder);
    }

    protected static IPlayerController mainPlayer() {
        return LunaPlayer.INSTANCE.getOrBuildPlayerController(DefaultPlayerType.INSTANCE.getMAIN(), true);
    }

    /**
     * Reads the player's state on its own thread, as the program's screens and commands do (its getters
     * report a call from another thread as a fault).
     */
    protected static <T> T onPlayer(IPlayerController player, Supplier<T> read) {
        AtomicReference<T> value = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        player.getExecutor().runInPlayerThread(() -> {
            try {
                value.set(read.get());
            } finally {
                done.countDown();
            }
        });
        // The main looper keeps running meanwhile: the player thread may wait for work it posts there.
        // No answer (a player not started yet has no thread) reads as no value.
        long end = System.currentTimeMillis() + 3_000;
        try {
            while (!done.await(10, TimeUnit.MILLISECONDS)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (System.currentTimeMillis() > end) {
                    return null;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            fail("interrupted reading the player");
        }
        return value.get();
    }

    protected static boolean playing(IPlayerController player) {
        return Boolean.TRUE.equals(onPlayer(player, player::isPlaying));
    }

    protected static boolean paused(IPlayerController player) {
        return Boolean.TRUE.equals(onPlayer(player, player::isPaused));
    }

    protected static IQueueItem current(IPlayerController player) {
        return onPlayer(player, player::getCurrentQueueItem);
    }

    protected static int position(IPlayerController player) {
        Integer time = onPlayer(player, player::getPlaybackTime);
        return time == null ? -1 : time;
    }

    protected static boolean loading(IPlayerController player) {
        return Boolean.TRUE.equals(onPlayer(player, () -> com.talrabex.player.api.playercontroller.PlayerControllerExtKt.isPlayQueueLoading(player)));
    }

    protected static QueueLoopMode loopMode(IPlayerController player) {
        return onPlayer(player, player::getCurrentQueueLoopMode);
    }

    private static boolean recommendationsAsked;

    /** Plays the recommendation feed on the MAIN player the way the voice command and "open and play" do. */
    protected static IPlayerController playingRecommendations() {
        agreed();
        if (!recommendationsAsked || !playing(mainPlayer())) {
            CubeServiceManager.getService(IUserPlayerService.class).playRecommendList(context());
            recommendationsAsked = true;
        }
        waitFor("the MAIN player to play", () -> playing(mainPlayer()) && current(mainPlayer()) != null);
        return mainPlayer();
    }

    /**
     * Waits for the condition while the device's clock runs: the app's threads work in real time, and the
     * looper clock (timers, delayed messages, the engine's ticks) is moved on as much as real time passed.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 20_000, condition);
    }

    protected static void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            passTime(25);
        }
    }

    /**
     * The first answer of an Rx source, waited for while the main looper runs (some of the app's sources
     * answer on the main thread, which a blocking call on this thread would never let through).
     */
    protected static <T> T await(io.reactivex.Observable<T> source) {
        return await(source.firstOrError());
    }

    protected static <T> T await(io.reactivex.Single<T> source) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        io.reactivex.disposables.Disposable d = source.subscribe(value::set, error::set);
        try {
            waitFor("an answer", () -> value.get() != null || error.get() != null);
        } finally {
            d.dispose();
        }
        if (error.get() != null) {
            throw new AssertionError("the answer was an error", error.get());
        }
        return value.get();
    }

    protected static void await(io.reactivex.Completable source) {
        await(source.toSingleDefault(Boolean.TRUE));
    }

    /** Lets time pass on the device: real time for the app's threads, the same on the looper clock. */
    protected static void passTime(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts MainActivity as the launcher does. */
    protected static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Starts MainActivity on a link, as another app or the car's launcher would. */
    protected static ActivityController<MainActivity> open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri))
                .setClassName(context(), MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    protected static void waitForScreen(MainActivity activity, String graphSlashDestination) {
        waitFor("the screen " + graphSlashDestination, () -> destination(activity).equals(graphSlashDestination));
    }

    protected static void waitForText(android.app.Activity activity, String text) {
        waitFor("the text \"" + text + "\" on screen", () -> ScreenText.visibleTexts(activity).contains(text));
    }

    /**
     * Records each voice key's result code in results and hands it on to the host's handler, which it returns
     * for restoreVoiceResults.
     */
    protected static com.talrabex.music.car.adaption.common.VoiceResultHandler recordVoiceResults(Map<String, Integer> results) {
        com.talrabex.music.car.adaption.common.VoiceResultHandler host =
                com.talrabex.music.car.adaption.framework.VoiceManager.INSTANCE.getVoiceResultHandler();
        com.talrabex.music.car.adaption.framework.VoiceManager.INSTANCE.setVoiceResultHandler((command, result) -> {
            results.put(command, result);
            if (host != null) {
                host.onResult(command, result);
            }
        });
        return host;
    }

    protected static void restoreVoiceResults(com.talrabex.music.car.adaption.common.VoiceResultHandler host) {
        if (host != null) {
            com.talrabex.music.car.adaption.framework.VoiceManager.INSTANCE.setVoiceResultHandler(host);
        }
    }

    /** The root of a dialog window of the activity that shows the text, or null. */
    protected static android.view.View dialogHolding(MainActivity activity, String text) {
        for (android.view.Window w : windows(activity)) {
            if (w != activity.getWindow() && findText(w.getDecorView(), text) != null) {
                return w.getDecorView();
            }
        }
        return null;
    }

    /** The activity's window and those of the dialogs it shows. */
    protected static java.util.List<android.view.Window> windows(MainActivity activity) {
        java.util.List<android.view.Window> out = new java.util.ArrayList<>();
        out.add(activity.getWindow());
        collectDialogWindows(activity.getSupportFragmentManager(), out);
        return out;
    }

    private static void collectDialogWindows(androidx.fragment.app.FragmentManager fm, java.util.List<android.view.Window> out) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                out.add(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow());
            }
            collectDialogWindows(f.getChildFragmentManager(), out);
        }
    }

    /** Taps the view showing the text as a user would: the nearest clickable view holding it. */
    protected static void tapText(android.app.Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    protected static void tapText(android.view.View root, String text) {
        android.view.View view = findText(root, text);
        if (view == null) {
            fail("no \"" + text + "\" on screen");
        }
        android.view.View shown = view;
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof android.view.View ? (android.view.View) view.getParent() : null;
        }
        if (view == null) {
            view = clickableBeneath(shown);
        }
        if (view == null) {
            fail("nothing to tap holds \"" + text + "\"");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A card's click may sit on a background view drawn beneath the text: the clickable view under the text's
     * centre among the siblings drawn before the text and its ancestors, or null.
     */
    private static android.view.View clickableBeneath(android.view.View text) {
        int[] at = new int[2];
        text.getLocationOnScreen(at);
        int cx = at[0] + text.getWidth() / 2;
        int cy = at[1] + text.getHeight() / 2;
        for (android.view.View v = text; v.getParent() instanceof android.view.ViewGroup; v = (android.view.View) v.getParent()) {
            android.view.ViewGroup p = (android.view.ViewGroup) v.getParent();
            for (int i = p.indexOfChild(v) - 1; i >= 0; i--) {
                android.view.View s = p.getChildAt(i);
                int[] sa = new int[2];
                s.getLocationOnScreen(sa);
                if (s.isClickable() && s.getVisibility() == android.view.View.VISIBLE && cx >= sa[0]
                        && cx < sa[0] + s.getWidth() && cy >= sa[1] && cy < sa[1] + s.getHeight()) {
                    return s;
                }
            }
        }
        return null;
    }

    protected static android.view.View findText(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String destination(MainActivity activity) {
        return ScreenText.destination(activity, com.talrabex.music.car.app.framework.R.id.nav_host_fragment);
    }

    /** Signs in through the QR flow; the stand-in's first user confirms the code. */
    protected static IProfileService signIn() {
        IProfileService profile = ILunaClient.Companion.inst().get(IProfileService.class);
        // Signed in once the app's own listeners have heard of it and the QR dialog's flow has ended (it
        // closes on Authorized, after the user's settings are in).
        Box<Boolean> done = new Box<>();
        heardOf(profile, com.talrabex.biz.profile.AuthorizeStatus.Positive.Authorized.class, "the sign-in", 60_000,
                () -> profile.authorize(null, context(), (IAuthorQRCodeHandler) status -> {
                    if (status instanceof com.talrabex.biz.profile.QrCodeStatus.Authorized) {
                        done.set(true);
                    }
                }, null),
                () -> profile.isAuthorized() && Boolean.TRUE.equals(done.value));
        return profile;
    }

    /**
     * Signs out and lets what the program does on it finish within the test: the app's listeners hear of it
     * (after a settings refresh), the MAIN player's reset to the guest feed loads its first page and, when
     * it played, plays on. Left running, the reset's load would lose its work on the player's thread when
     * Robolectric empties the loopers between methods, leaving MAIN with an empty queue.
     */
    protected static void signOut(IProfileService profile) {
        IPlayerController main = mainPlayer();
        boolean wasPlaying = playing(main);
        heardOf(profile, com.talrabex.biz.profile.AuthorizeStatus.Negative.class, "the sign-out", 20_000,
                profile::revokeAuthorize, () -> !profile.isAuthorized());
        // The player's listener, told first, has posted the reset to the player's thread: it runs before this read.
        waitFor("the MAIN queue's load for the guest", () -> !loading(main));
        if (wasPlaying) {
            waitFor("the MAIN player to play on after the sign-out", () -> playing(main) && current(main) != null);
        }
    }

    /**
     * Makes the account change and waits until the app's own listeners have heard of a state of the kind
     * (the last step of a sign-in or sign-out: this listener is told after them) and done holds.
     */
    private static void heardOf(IProfileService profile, Class<? extends com.talrabex.biz.profile.AuthorizeStatus> kind,
            String what, long millis, Runnable change, BooleanSupplier done) {
        Box<Boolean> told = new Box<>();
        com.talrabex.biz.profile.IProfileStateListener heard = new com.talrabex.biz.profile.IProfileStateListener() {
            @Override
            public void onAuthStateChange(com.talrabex.biz.profile.AuthorizeStatus state) {
                told.set(kind.isInstance(state));
            }
        };
        profile.registerProfileListener(heard);
        try {
            change.run();
            waitFor(what, millis, () -> Boolean.TRUE.equals(told.value) && done.getAsBoolean());
        } finally {
            profile.unregisterProfileListener(heard);
        }
    }

    /** A catalogue track found by its name through the app's search repository. */
    protected static com.talrabex.music.common.idl.entity.track.NetTrack catalogueTrack(String name) {
        com.talrabex.biz.search.net.SearchRepo repo = new com.talrabex.biz.search.net.SearchRepo();
        com.talrabex.biz.playing.search.net.NetSearchResponse response = await(repo.search(
                new com.talrabex.biz.playing.search.net.NetSearchRequest(
                        com.talrabex.biz.playing.search.net.NetSearchType.SearchTypeTrack, name, "",
                        com.talrabex.biz.playing.search.net.NetSearchMethod.INPUT, "biz-test", "",
                        com.talrabex.biz.playing.search.net.NetSearchScene.Main, null, null, null)));
        for (com.talrabex.biz.playing.search.net.NetSearchResultGroup g : response.getData().getResultGroups()) {
            for (com.talrabex.biz.playing.search.net.NetSearchResultItem item : g.getData()) {
                if (item.getEntity().getTrack() != null && name.equals(item.getEntity().getTrack().getBaseInfo().getName())) {
                    return item.getEntity().getTrack();
                }
            }
        }
        throw new AssertionError("no track " + name);
    }

    /** Holds the last value a callback handed over. */
    protected static final class Box<T> {
        public volatile T value;

        public void set(T v) {
            value = v;
        }
    }
}
