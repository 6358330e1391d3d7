package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.talrabex.music.car.adaption.common.ExternalController;
import com.talrabex.music.car.adaption.common.MediaKeyHandler;
import com.talrabex.music.car.adaption.common.VoiceResultHandler;
import com.talrabex.music.car.adaption.framework.AppLifecycle;
import com.talrabex.music.car.adaption.framework.PlatformLoader;
import com.talrabex.music.car.adaption.framework.VoiceManager;
import com.talrabex.music.car.adaption.platform.BYDPlatform;
import com.talrabex.music.car.adaption.platform.DebugCmdReceiver;
import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.music.car.common.report.impression.CubeImpressionManager;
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

/** The car platform: vehicle info, voice keys, the voice assistant, broadcasts, keys, impressions, screen scaling. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.carplatform")
public class CarPlatformTest extends ProgramTestBase {

    /** The last result code per voice key, as the host's handler sees it. */
    private final Map<String, Integer> results = new ConcurrentHashMap<>();
    private VoiceResultHandler hostHandler;

    @Before
    public void recordVoiceResults() {
        hostHandler = VoiceManager.INSTANCE.getVoiceResultHandler();
        VoiceManager.INSTANCE.setVoiceResultHandler((command, result) -> {
            results.put(command, result);
            if (hostHandler != null) {
                hostHandler.onResult(command, result);
            }
        });
    }

    @After
    public void restoreHostHandler() {
        if (hostHandler != null) {
            VoiceManager.INSTANCE.setVoiceResultHandler(hostHandler);
        }
    }

    private void waitResult(String key) {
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
        assertEquals(Integer.valueOf(3), results.get("PLAY_RECOMMEND"));
        assertEquals(Integer.valueOf(3), results.get("OPEN_HISTORY"));
    }


    private static JSONObject lastAnswerFor(String action) {
        JSONObject found = null;
        for (AutoVoiceAnswer a : AutoVoiceAnswer.all()) {
            if (action.equals(a.json.optString("action"))) {
                found = a.json;
            }
        }
        return found;
    }

    /** The assistant's answers as JSON. */
    private static final class AutoVoiceAnswer {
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





}
