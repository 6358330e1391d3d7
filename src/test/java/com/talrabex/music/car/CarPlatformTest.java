package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.adaption.common.ExternalController;
import com.talrabex.music.car.adaption.common.MediaKeyHandler;
import com.talrabex.music.car.adaption.common.VoiceResult;
import com.talrabex.music.car.adaption.common.VoiceResultHandler;
import com.talrabex.music.car.adaption.framework.AppLifecycle;
import com.talrabex.music.car.adaption.framework.PlatformLoader;
import com.talrabex.music.car.adaption.framework.VoiceManager;
import com.talrabex.music.car.adaption.platform.BYDPlatform;
import com.talrabex.music.car.adaption.platform.DebugCmdReceiver;
import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.music.car.common.report.impression.CubeImpressionManager;
import com.talrabex.music.car.common.ui.refresh.SmartPreloadRefreshLayout;
import com.talrabex.music.car.common.ui.refresh.WaveLoadingFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talrabex.biz.command.ICommandResult;
import com.talrabex.biz.command.ILunaCommandServiceKt;
import com.talrabex.biz.command.LunaCommandKeys;
import com.talrabex.biz.command.params.SearchAndPlayParams;
import com.talrabex.biz.playing.player.DefaultPlayerType;
import com.talrabex.player.api.LunaPlayer;
import com.talrabex.player.api.playercontroller.IPlayerController;
import com.talrabex.player.api.queue.loopmode.QueueLoopMode;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/** The car platform: vehicle info, voice keys, the voice assistant, broadcasts, keys, impressions. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.carplatform")
public class CarPlatformTest extends ProgramTestBase {

    /** The last result code per voice key, as the host's handler sees it. */
    final Map<String, Integer> results = new ConcurrentHashMap<>();
    VoiceResultHandler hostHandler;

    @Before
    public void recordVoiceResults() {
        hostHandler = recordVoiceResults(results);
    }

    @After
    public void restoreHostHandler() {
        restoreVoiceResults(hostHandler);
    }

    void waitResult(String key) {
        waitFor("the result of " + key, () -> results.containsKey(key));
    }

    @Test
    public void platformIsTheConfiguredOneAndReadsTheVehicleFromTheCarService() {
        agreed();
        assertTrue(PlatformLoader.INSTANCE.getPlatform() instanceof BYDPlatform);
        // The car service's vehicle profile holds model id 0x2A3.
        assertEquals("0x2A3", PlatformLoader.INSTANCE.getPlatform().getDeviceInfo().getVehicleType());
    }




    @Test
    public void voiceRecommendAndHistoryNeedASignedInUser() {
        agreed();
        VoiceManager.INSTANCE.execute("PLAY_RECOMMEND", "");
        VoiceManager.INSTANCE.execute("OPEN_HISTORY", "");
        waitResult("PLAY_RECOMMEND");
        waitResult("OPEN_HISTORY");
        assertEquals(Integer.valueOf(VoiceResult.NOT_LOGIN_IN), results.get("PLAY_RECOMMEND"));
        assertEquals(Integer.valueOf(VoiceResult.NOT_LOGIN_IN), results.get("OPEN_HISTORY"));
    }


    static JSONObject lastAnswerFor(String action) {
        JSONObject found = null;
        for (AutoVoiceAnswer a : AutoVoiceAnswer.all()) {
            if (action.equals(a.json.optString("action"))) {
                found = a.json;
            }
        }
        return found;
    }

    /** The assistant's answers as JSON. */
    static final class AutoVoiceAnswer {
        final JSONObject json;

        private AutoVoiceAnswer(JSONObject json) {
            this.json = json;
        }

        static java.util.List<AutoVoiceAnswer> all() {
            java.util.List<AutoVoiceAnswer> out = new java.util.ArrayList<>();
            for (com.fenvevia.autovoice.AutoVoiceService.Answer a : VOICE_ASSISTANT.getAnswers()) {
                try {
                    out.add(new AutoVoiceAnswer(new JSONObject(a.json)));
                } catch (org.json.JSONException e) {
                    throw new AssertionError("not JSON: " + a.json, e);
                }
            }
            return out;
        }
    }

    @Test
    public void searchAndPlayPlaysTheHitOnTheSubPlayer() throws Exception {
        playingRecommendations();
        ICommandResult result = await(ILunaCommandServiceKt.getLunaCommandService().executeAsync(
                LunaCommandKeys.INSTANCE.getSEARCH_AND_PLAY(),
                new SearchAndPlayParams(SearchAndPlayParams.SearchType.SONG_NAME, "city lights")));
        assertTrue(result.getSuccess());
        IPlayerController sub = LunaPlayer.INSTANCE.getOrBuildPlayerController(DefaultPlayerType.INSTANCE.getSUB(), true);
        waitFor("City Lights playing on the sub player", () -> plays(sub, "City Lights"));
        String app = context().getPackageName();
        waitFor("the registration with the voice assistant", () -> VOICE_ASSISTANT.getRegistration(app) != null);
        VOICE_ASSISTANT.operation(app, "searchMusic", "{\"song\":\"Fern Light\"}");
        waitFor("Fern Light playing on the sub player", () -> plays(sub, "Fern Light"));
        assertEquals(0, lastAnswerFor("searchMusic").getInt("code"));
    }

    private static boolean plays(IPlayerController player, String title) {
        com.talrabex.player.api.queue.item.IQueueItem item = current(player);
        return item != null && title.contentEquals(item.getTitle()) && playing(player);
    }

    @Test
    public void voiceOpenAndPlayRecommendPlaysTheRecommendation() {
        agreed();
        VoiceManager.INSTANCE.execute("OPEN_AND_PLAY_RECOMMEND", "");
        waitResult("OPEN_AND_PLAY_RECOMMEND");
        assertEquals(Integer.valueOf(VoiceResult.SUCCESS), results.get("OPEN_AND_PLAY_RECOMMEND"));
        waitFor("the MAIN player to play", () -> playing(mainPlayer()) && current(mainPlayer()) != null);
    }

    @Test
    public void externalBroadcastRunsItsVoiceKey() {
        IPlayerController player = playingRecommendations();
        ExternalController.INSTANCE.register(context());
        context().sendBroadcast(new Intent("com.bytedance.byteautoservice.action.pause"));
        waitFor("paused by the broadcast", () -> paused(player));
        context().sendBroadcast(new Intent("com.bytedance.byteautoservice.action.play_mode_single"));
        waitFor("single loop by the broadcast", () -> loopMode(player) == QueueLoopMode.SINGLE);
        context().sendBroadcast(new Intent("com.bytedance.byteautoservice.action.play_mode_loop"));
        waitFor("list loop by the broadcast", () -> loopMode(player) == QueueLoopMode.LIST);
    }

    @Test
    public void voicePlayModeSetsTheLoopMode() {
        IPlayerController player = playingRecommendations();
        VoiceManager.INSTANCE.execute("PLAY_MODE", "PLAY_MODE_SINGLE");
        waitFor("single loop", () -> loopMode(player) == QueueLoopMode.SINGLE);
        assertEquals(Integer.valueOf(VoiceResult.SUCCESS), results.get("PLAY_MODE"));
        VoiceManager.INSTANCE.execute("PLAY_MODE", "");
        waitFor("list loop", () -> loopMode(player) == QueueLoopMode.LIST);
    }

    @Test
    public void mediaKeysDriveTheMediaSession() {
        IPlayerController player = playingRecommendations();
        // The player puts its media session up when the first frame renders, a little after PLAYING.
        waitFor("the media session", () -> com.talrabex.player.api.LunaPlayer.INSTANCE.getPlayingPlayer()
                .getService(com.talrabex.player.api.remotecontrol.IRemoteControlAdapter.class) != null);
        MediaKeyHandler.INSTANCE.onKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
        waitFor("paused by the key", () -> paused(player));
        passTime(600); // keys closer than 500 ms are one press
        MediaKeyHandler.INSTANCE.onKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("play/pause does nothing", paused(player));
        passTime(600);
        MediaKeyHandler.INSTANCE.onKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        waitFor("playing by the key", () -> playing(player));
    }

    @Test
    public void voicePauseAndPlayDriveThePlayer() {
        IPlayerController player = playingRecommendations();
        VoiceManager.INSTANCE.execute("PAUSE", "");
        waitFor("paused by voice", () -> paused(player));
        waitResult("PAUSE");
        assertEquals(Integer.valueOf(VoiceResult.SUCCESS), results.get("PAUSE"));
        VoiceManager.INSTANCE.execute("PLAY", "");
        waitFor("playing by voice", () -> playing(player));
    }

    @Test
    public void voiceAssistantRegistersTheAppAndGetsOneAnswerPerCall() throws Exception {
        IPlayerController player = playingRecommendations();
        String app = context().getPackageName();
        waitFor("the registration with the voice assistant", () -> VOICE_ASSISTANT.getRegistration(app) != null);
        int before = VOICE_ASSISTANT.getAnswers().size();
        VOICE_ASSISTANT.query(app, "getPlayStatus", "{}");
        waitFor("the play status answer", () -> VOICE_ASSISTANT.getAnswers().size() == before + 1);
        JSONObject status = new JSONObject(VOICE_ASSISTANT.getAnswers().get(before).json);
        assertEquals("getPlayStatus", status.getString("action"));
        assertEquals(0, status.getInt("code"));
        assertEquals(1, status.getJSONObject("msg").getInt("playStatus"));

        VOICE_ASSISTANT.control(app, "pause", "{}");
        waitFor("paused by the assistant", () -> paused(player));
        VOICE_ASSISTANT.control(app, "fly", "{}");
        waitFor("the answer to an unknown action", () -> lastAnswerFor("fly") != null);
        assertEquals(3, lastAnswerFor("fly").getInt("code"));
    }

    @Test
    public void voiceSeekMovesThePositionAndRefusesText() {
        IPlayerController player = playingRecommendations();
        VoiceManager.INSTANCE.execute("PAUSE", ""); // a paused track stays where the seek put it
        waitFor("paused by voice", () -> paused(player));
        VoiceManager.INSTANCE.execute("SEEK_TO", "not a number");
        waitResult("SEEK_TO");
        assertEquals(Integer.valueOf(VoiceManager.RESULT_FAIL), results.remove("SEEK_TO"));
        VoiceManager.INSTANCE.execute("SEEK_TO", "2000");
        waitResult("SEEK_TO");
        assertEquals(Integer.valueOf(VoiceResult.SUCCESS), results.get("SEEK_TO"));
        waitFor("the seek", () -> position(player) >= 2000);
    }

    @Test
    public void impressionIsReportedWhenTheViewIsShownOnly() {
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            ImpressionFrameLayout view = new ImpressionFrameLayout(controller.get());
            view.setVisibility(View.GONE);
            controller.get().setContentView(view);
            shadowOf(Looper.getMainLooper()).idle();
            AtomicInteger shown = new AtomicInteger();
            new CubeImpressionManager<String>().bindImpression(view, "item",
                    data -> { shown.incrementAndGet(); return Unit.INSTANCE; });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("hidden view reported", 0, shown.get());
            view.setVisibility(View.VISIBLE);
            view.layout(0, 0, 400, 200);
            view.getViewTreeObserver().dispatchOnGlobalLayout();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, shown.get());
            view.setVisibility(View.GONE);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("hiding reported as an impression", 1, shown.get());
        }
    }

    @Test
    public void debugCommandRunsTheMappedVoiceKey() {
        IPlayerController player = playingRecommendations();
        DebugCmdReceiver.INSTANCE.init(context()); // as Cube.init does in a debug build
        context().sendBroadcast(new Intent("com.talrabex.music.car.debug_action").putExtra("cmd", 22).putExtra("arg1", 1));
        waitResult("SEEK_TO");
        assertEquals(Integer.valueOf(VoiceResult.SUCCESS), results.get("SEEK_TO"));
        context().sendBroadcast(new Intent("com.talrabex.music.car.debug_action").putExtra("cmd", 2));
        waitFor("paused by the debug command", () -> paused(player));
    }

    @Test
    public void nearingTheEndOfTheListLoadsMoreOnce() {
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            Activity activity = controller.get();
            // As the artist, playlist and "me" pages hold it: the list inside, the pages' footer.
            SmartPreloadRefreshLayout layout = new SmartPreloadRefreshLayout(activity);
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    TextView row = new TextView(parent.getContext());
                    row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                    return new RecyclerView.ViewHolder(row) { };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText("Track " + position);
                }

                @Override
                public int getItemCount() {
                    return 50;
                }
            });
            layout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.setRefreshFooter(new WaveLoadingFooter(layout, com.talrabex.music.car.common.R.layout.ui_wave_footer_loading));
            layout.setHostRecyclerView(list);
            layout.setIgnoreExperiment(true);
            layout.enablePreLoadMore();
            AtomicInteger loads = new AtomicInteger();
            layout.setOnLoadMoreListener(l -> loads.incrementAndGet());
            activity.setContentView(layout);
            shadowOf(Looper.getMainLooper()).idle();

            list.scrollBy(0, 1000); // far from the end
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("loaded more far from the end", 0, loads.get());
            list.scrollBy(0, 2600); // the last rows come into view
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, loads.get());
            assertEquals(RefreshState.Loading, layout.getState());
            list.scrollBy(0, 300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("a running load started again", 1, loads.get());
        }
    }
}
