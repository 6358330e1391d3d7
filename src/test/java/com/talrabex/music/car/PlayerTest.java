package com.talrabex.music.car;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Process;
import android.view.KeyEvent;

import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData;
import com.talrabex.player.api.mediaplayer.speed.ChangePlaybackSpeedType;
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData;
import com.talrabex.player.api.model.PauseReason;
import com.talrabex.player.api.model.PlayReason;
import com.talrabex.biz.playing.IPlayingServiceKt;
import com.talrabex.player.api.playercontroller.IPlayerController;
import com.talrabex.player.api.queue.item.IQueueItem;
import com.talrabex.player.api.queue.loopmode.QueueLoopMode;
import com.talrabex.player.impl.playerservice.MediaBrowserPlayerService;
import com.talrabex.player.impl.remotecontrol.BachMediaButtonReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.Collections;

/** The player: playback through the engine, queue and loop modes, media session, button, notification, focus. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.player")
public class PlayerTest extends ProgramTestBase {

    private static void onPlayerThread(IPlayerController player, Runnable action) {
        player.getExecutor().runInPlayerThread(action);
    }







    private static Long leftSleepSeconds(IPlayerController player) {
        SleepTimeData data = onPlayer(player, player::getLeftSleepTimeData);
        return data == null ? null : data.getLeftSleepTimeS();
    }

    @Test
    public void playbackSpeedReachesTheEngine() {
        IPlayerController player = playingRecommendations();
        onPlayerThread(player, () -> player.setPlaybackSpeed(
                new PlaybackSpeedData(1.5f, ChangePlaybackSpeedType.Companion.getAPPLY_ALL())));
        waitFor("speed 1.5", () -> Math.abs(onPlayer(player, player::getPlaybackSpeed) - 1.5f) < 0.01f);
        onPlayerThread(player, () -> player.setPlaybackSpeed(
                new PlaybackSpeedData(1.0f, ChangePlaybackSpeedType.Companion.getAPPLY_ALL())));
    }


    private static Intent mediaButton(int action) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_MEDIA_PLAY));
    }

    @Test
    public void mediaBrowserGivesARootToTheAppAndRefusesAFakePackage() {
        agreed();
        shadowOf(context().getPackageManager()).setPackagesForUid(Process.myUid(), context().getPackageName());
        MediaBrowserPlayerService service = Robolectric.buildService(MediaBrowserPlayerService.class).create().get();
        assertNotNull(service.onGetRoot(context().getPackageName(), Process.myUid(), null));
        assertNull(service.onGetRoot("com.example.other", Process.myUid(), null));
    }



}
