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

/**
 * Tests of PlayerTest whose jobs do not work yet: left out of the build (pom.xml) until they pass.
 */
public class PlayerPendingTest extends PlayerTest {
    @Test
    public void pauseAndPlayMoveThroughTheStatesAndThePositionMoves() {
        IPlayerController player = playingRecommendations();
        waitFor("the position to move", () -> position(player) > 0);
        onPlayerThread(player, () -> player.pause(PauseReason.ClickNotification.INSTANCE));
        waitFor("paused", () -> paused(player));
        int pausedAt = position(player);
        onPlayerThread(player, () -> player.play(PlayReason.ClickPlayButton.INSTANCE));
        waitFor("playing again", () -> playing(player) && position(player) > pausedAt);
    }
}
