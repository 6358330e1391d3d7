package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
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

import com.talrabex.player.api.mediaplayer.IMediaPlayer;
import com.talrabex.player.api.mediaplayer.Result;
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo;
import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData;
import com.talrabex.player.api.mediaplayer.speed.ChangePlaybackSpeedType;
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData;
import com.talrabex.player.api.model.PauseReason;
import com.talrabex.player.api.model.PlayModeType;
import com.talrabex.player.api.model.PlayReason;
import com.talrabex.player.api.model.PlayerSubType;
import com.talrabex.player.api.quality.UserSelectedQuality;
import com.talrabex.player.api.ttmediaplayer.AVInfo;
import com.talrabex.player.api.queue.item.IPlayable;
import com.talrabex.player.api.download.DownloadState;
import com.talrabex.player.api.download.IDownloadListener;
import com.talrabex.player.api.download.IDownloadable;
import com.talrabex.player.api.preload.BasePreloadTask;
import com.talrabex.player.api.preload.IPreloadService;
import com.talrabex.biz.playing.IPlayingServiceKt;
import com.talrabex.player.api.playercontroller.IPlayerController;
import com.talrabex.player.api.queue.item.IQueueItem;
import com.talrabex.player.api.queue.loopmode.QueueLoopMode;
import com.talrabex.player.impl.clip.CollaboratePlayer;
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager;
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

    static void onPlayerThread(IPlayerController player, Runnable action) {
        player.getExecutor().runInPlayerThread(action);
    }







    static Long leftSleepSeconds(IPlayerController player) {
        SleepTimeData data = onPlayer(player, player::getLeftSleepTimeData);
        return data == null ? null : data.getLeftSleepTimeS();
    }

    @Test
    public void playbackSpeedReachesTheEngine() {
        IPlayerController player = playingRecommendations();
        onPlayerThread(player, () -> player.setPlaybackSpeed(
                new PlaybackSpeedData(2.0f, ChangePlaybackSpeedType.Companion.getAPPLY_ALL())));
        // The engine's position moves twice as fast as the device's clock.
        waitFor("the position moving at twice the clock", () -> {
            int from = position(player);
            long start = android.os.SystemClock.elapsedRealtime();
            passTime(300);
            return position(player) - from >= 1.8 * (android.os.SystemClock.elapsedRealtime() - start);
        });
        onPlayerThread(player, () -> player.setPlaybackSpeed(
                new PlaybackSpeedData(1.0f, ChangePlaybackSpeedType.Companion.getAPPLY_ALL())));
    }


    static Intent mediaButton(int action) {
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

    @Test
    public void theLaunchPlaceholderIsTakenDownWhenNoRealNotificationFollows() {
        agreed();
        MediaBrowserPlayerService service = Robolectric.buildService(MediaBrowserPlayerService.class).create().get();
        service.onStartCommand(null, 0, 1);
        assertFalse(shadowOf(service).isForegroundStopped());
        passTime(5000);
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void playingShowsTheTrackInTheNotification() {
        IPlayerController player = playingRecommendations();
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification of the playing track", () -> {
            String title = current(player).getTitle().toString();
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                CharSequence t = n.extras.getCharSequence(Notification.EXTRA_TITLE);
                if (t != null && t.toString().equals(title)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void seekMovesThePosition() {
        IPlayerController player = playingRecommendations();
        onPlayerThread(player, () -> player.pause(PauseReason.ClickNotification.INSTANCE));
        waitFor("paused", () -> paused(player));
        onPlayerThread(player, () -> player.seekToTime(2000L, null));
        waitFor("the seek", () -> position(player) >= 2000);
        onPlayerThread(player, () -> player.play(PlayReason.ClickPlayButton.INSTANCE));
    }

    @Test
    public void sleepTimerCountsDownAndCanBeCancelled() {
        IPlayerController player = playingRecommendations();
        onPlayerThread(player, () -> player.setSelectedSleepTime(10L));
        waitFor("the sleep timer", () -> {
            Long left = leftSleepSeconds(player);
            return left != null && left > 0 && left <= 600L;
        });
        onPlayerThread(player, () -> player.setSelectedSleepTime(null));
        waitFor("the timer cancelled", () -> leftSleepSeconds(player) == null);
    }

    @Test
    public void insertedTrackPlaysNext() {
        IPlayerController player = playingRecommendations();
        onPlayerThread(player, () -> player.pause(PauseReason.ClickNotification.INSTANCE));
        waitFor("paused", () -> paused(player));
        String name = "Harbour Song".contentEquals(current(player).getTitle()) ? "Fern Light" : "Harbour Song";
        IQueueItem item = IPlayingServiceKt.getPlayingService().trackToQueueItem(catalogueTrack(name));
        onPlayerThread(player, () -> player.insertToNext(Collections.singletonList(item)));
        waitFor("the inserted track next", () -> {
            IQueueItem next = onPlayer(player, player::getNextQueueItem);
            return next != null && name.contentEquals(next.getTitle());
        });
        onPlayerThread(player, () -> player.playNext(PlayReason.ClickPlayButton.INSTANCE));
        waitFor("the inserted track playing", () -> name.contentEquals(current(player).getTitle()) && playing(player));
    }

    @Test
    public void movingThePlayingTrackInTheQueueKeepsItCurrent() {
        IPlayerController player = playingRecommendations();
        IQueueItem playing = current(player);
        int from = onPlayer(player, player::getCurrentIndex);
        int to = from == 0 ? 1 : 0;
        assertTrue(onPlayer(player, () -> player.moveQueueItem(playing, from, to)));
        int index = onPlayer(player, player::getCurrentIndex);
        assertEquals(to, index);
        assertEquals(playing.getQueueItemId(), onPlayer(player, player::getRealQueue).get(index).getQueueItemId());
    }

    @Test
    public void aPlayerInfoWhoseModelIsNotReadyGivesNoModel() {
        // The engine's model says status 0 (not 10, valid): reading it once gives no model, not an endless re-parse.
        VideoModelInfo info = new VideoModelInfo();
        info.setVideoModelString("{\"status\":0}");
        assertNull(info.getVideoModel());
        assertFalse(info.isDashPlayerInfo());
    }

    @Test
    public void nextAndCompletionChangeTheTrack() {
        IPlayerController player = playingRecommendations();
        String first = current(player).getQueueItemId();
        onPlayerThread(player, () -> player.playNext(PlayReason.ClickPlayButton.INSTANCE));
        waitFor("the next track", () -> !first.equals(current(player).getQueueItemId()));
        String second = current(player).getQueueItemId();
        // The catalogue's tracks last 3 s: completion moves on by itself.
        waitFor("completion to move on", 15_000,
                () -> !second.equals(current(player).getQueueItemId()) && playing(player));
    }

    @Test
    public void notificationPlayPauseButtonDrivesThePlayer() {
        IPlayerController player = playingRecommendations();
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Box<Intent> playPause = new Box<>();
        waitFor("the notification's play/pause button", () -> {
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
                    Intent command = shadowOf(a.actionIntent).getSavedIntent();
                    if (command != null && command.getIntExtra("command_from_notification", -1) == 3) {
                        playPause.set(command);
                        return true;
                    }
                }
            }
            return false;
        });
        startCommand(playPause.value);
        waitFor("paused from the notification", () -> paused(player));
        startCommand(playPause.value);
        waitFor("playing from the notification", () -> playing(player));
    }

    @Test
    public void audioFocusIsTakenAndItsLossPauses() {
        IPlayerController player = playingRecommendations();
        AudioManager am = (AudioManager) com.talrabex.player.impl.util.ContextUtil.INSTANCE.getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        ShadowAudioManager.AudioFocusRequest request = shadowOf(am).getLastAudioFocusRequest();
        assertNotNull("no audio focus requested", request);
        assertNotNull(request.listener);
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        waitFor("pause on focus loss", () -> paused(player));
        assertFalse(playing(player));
        onPlayerThread(player, () -> player.play(PlayReason.ClickPlayButton.INSTANCE));
        waitFor("playing again", () -> playing(player));
    }

    @Test
    public void mediaButtonPlaysOnKeyDownOnly() {
        IPlayerController player = playingRecommendations();
        onPlayerThread(player, () -> player.pause(PauseReason.ClickNotification.INSTANCE));
        waitFor("paused", () -> paused(player));
        BachMediaButtonReceiver receiver = new BachMediaButtonReceiver();
        receiver.onReceive(context(), mediaButton(KeyEvent.ACTION_UP));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(paused(player));
        receiver.onReceive(context(), mediaButton(KeyEvent.ACTION_DOWN));
        waitFor("play from the media button", () -> playing(player));
    }

    @Test
    public void loopModeIsSetAndSwitchedInTurn() {
        IPlayerController player = playingRecommendations();
        onPlayerThread(player, () -> player.setQueueLoopMode(QueueLoopMode.SINGLE, true, null));
        waitFor("single loop", () -> loopMode(player) == QueueLoopMode.SINGLE);
        onPlayerThread(player, player::switchQueueLoopMode);
        waitFor("the loop mode after single", () -> loopMode(player) != QueueLoopMode.SINGLE);
        onPlayerThread(player, () -> player.setQueueLoopMode(QueueLoopMode.LIST, true, null));
        waitFor("list loop", () -> loopMode(player) == QueueLoopMode.LIST);
    }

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

    @Test
    public void theNextTrackIsPreloadedIntoTheEngineCache() {
        agreed();
        IPreloadService preload = mainPlayer().getService(IPreloadService.class);
        assertNotNull("no preload service bound", preload);
        java.util.Set<String> preloaded = java.util.concurrent.ConcurrentHashMap.newKeySet();
        IDownloadListener listener = downloadables -> {
            for (IDownloadable d : downloadables) {
                if (d instanceof BasePreloadTask && d.getDownloadState() == DownloadState.COMPLETE) {
                    preloaded.add(((BasePreloadTask<?>) d).getPlayable().getQueueItemId());
                }
            }
        };
        preload.addDownloadListener(listener);
        IPlayerController player = playingRecommendations();
        String first = current(player).getQueueItemId();
        onPlayerThread(player, () -> player.playNext(PlayReason.ClickPlayButton.INSTANCE));
        waitFor("the next track playing", () -> !first.equals(current(player).getQueueItemId()) && playing(player));
        waitFor("the track after it preloaded into the engine's cache", () -> {
            IQueueItem next = onPlayer(player, player::getNextQueueItem);
            return next instanceof IPlayable && preloaded.contains(next.getQueueItemId())
                    && ((IPlayable) next).getCachedSize(PlayModeType.DEFAULT) > 0;
        });
        preload.removeDownloadListener(listener);
    }

    @Test
    public void aRebuiltSearchTrackSourceKeepsWhyPlaybackStarted() {
        com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySource source =
                new com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySource(Collections.emptyList(), null,
                        "harbour", null, null, null, null, null, null, PlayReason.ClickPlayButton.INSTANCE);
        assertEquals(PlayReason.ClickPlayButton.INSTANCE, source.getPlaySourceBuilder().build().getPlayReason());
    }

    @Test
    public void aCollaboratePlayerPlaysOnAtTheChosenQuality() {
        agreed();
        java.util.List<String> calls = new java.util.ArrayList<>();
        IMediaPlayer engine = (IMediaPlayer) java.lang.reflect.Proxy.newProxyInstance(IMediaPlayer.class.getClassLoader(),
                new Class<?>[] {IMediaPlayer.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    switch (method.getName()) {
                        case "setUserSelectedQuality": return new Result(true, null);
                        case "isPlaying": return true;
                        case "equals": return proxy == args[0];
                        default: return method.getReturnType().isPrimitive() && method.getReturnType() != void.class
                                ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(method.getReturnType(), 1), 0) : null;
                    }
                });
        CollaboratePlayer player = new CollaboratePlayer("collaborate-quality", engine, null, null, null, null);
        UserSelectedQuality good = new UserSelectedQuality("good");
        try {
            assertTrue(player.setUserSelectedQuality(good).isSuccess());
            assertTrue(calls.contains("play"));
            assertEquals(good, PlayerQualityManager.INSTANCE.getUserSelectedQuality());
        } finally {
            PlayerQualityManager.INSTANCE.setUserSelectedQuality(UserSelectedQuality.Companion.getAUTO());
        }
    }

    static UserSelectedQuality playingQuality(IPlayerController player) {
        AVInfo info = onPlayer(player, () -> player.getAVInfo(PlayerSubType.MAIN));
        return info == null ? null : info.getUserSelectedQuality();
    }

    @Test
    public void onlyTheFreeQualitiesCanBeChosenForAFreeTrack() {
        onlyTheFreeQualities(playingRecommendations());
        com.talrabex.biz.profile.IProfileService profile = signIn();
        try {
            onlyTheFreeQualities(playingRecommendations());
        } finally {
            signOut(profile);
        }
    }

    private static void onlyTheFreeQualities(IPlayerController player) {
        onPlayerThread(player, () -> player.pause(PauseReason.ClickNotification.INSTANCE));
        waitFor("paused", () -> paused(player));
        String name = "Harbour Song".contentEquals(current(player).getTitle()) ? "Fern Light" : "Harbour Song";
        IQueueItem item = IPlayingServiceKt.getPlayingService().trackToQueueItem(catalogueTrack(name));
        onPlayerThread(player, () -> player.insertToNext(Collections.singletonList(item)));
        waitFor("the free track next", () -> {
            IQueueItem n = onPlayer(player, player::getNextQueueItem);
            return n != null && name.contentEquals(n.getTitle());
        });
        onPlayerThread(player, () -> player.playNext(PlayReason.ClickPlayButton.INSTANCE));
        waitFor("the free track playing", () -> name.contentEquals(current(player).getTitle()) && playing(player));
        for (String label : new String[] {"good", "regular"}) {
            UserSelectedQuality quality = new UserSelectedQuality(label);
            Result result = onPlayer(player, () -> player.setUserSelectedQuality(quality));
            assertTrue(label + " refused", result != null && result.isSuccess());
            waitFor("the track playing again at " + label,
                    () -> quality.equals(playingQuality(player)) && playing(player) && name.contentEquals(current(player).getTitle()));
        }
        for (String label : new String[] {"excellent", "lossless"}) {
            Result result = onPlayer(player, () -> player.setUserSelectedQuality(new UserSelectedQuality(label)));
            assertNotNull(result);
            assertFalse(label + " allowed without membership", result.isSuccess());
            assertTrue(new UserSelectedQuality("regular").equals(playingQuality(player)));
        }
        onPlayer(player, () -> player.setUserSelectedQuality(UserSelectedQuality.Companion.getAUTO()));
    }
}
