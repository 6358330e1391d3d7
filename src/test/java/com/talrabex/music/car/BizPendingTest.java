package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import com.talrabex.biz.command.EmptyCommandParams;
import com.talrabex.biz.command.ICommandResult;
import com.talrabex.biz.command.ILunaCommandService;
import com.talrabex.biz.command.ILunaCommandServiceKt;
import com.talrabex.biz.command.LunaCommandKeys;
import com.talrabex.biz.command.result.PlayStateResult;
import com.talrabex.biz.membership.IMembershipService;
import com.talrabex.biz.playing.IPlayingServiceKt;
import com.talrabex.biz.playing.feedmode.NetFeedModeBlock;
import com.talrabex.biz.playing.lyrics.MixedLyric;
import com.talrabex.biz.playing.lyrics.Sentence;
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable;
import com.talrabex.biz.profile.IProfileService;
import com.talrabex.biz.profile.QrCodeStatus;
import com.talrabex.biz.report.IReportService;
import com.talrabex.biz.report.net.NetGetReportReasonResponseData;
import com.talrabex.biz.report.net.NetReportReason;
import com.talrabex.biz.report.net.NetReportType;
import com.talrabex.music.common.idl.error.ILunaError;
import com.talrabex.music.open.sdk.api.main.ILunaClient;
import com.talrabex.player.api.playercontroller.IPlayerController;
import com.talrabex.player.api.queue.item.IQueueItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tests of BizTest whose jobs do not work yet: left out of the build (pom.xml) until they pass.
 */
public class BizPendingTest extends BizTest {
    @Test
    public void lyricOfThePlayingTrackIsParsedInTimeOrder() {
        IQueueItem item = current(playingRecommendations());
        assertTrue(item instanceof TrackPlayable);
        MixedLyric lyric = await(IPlayingServiceKt.getPlayingService().getLyric((TrackPlayable) item, true));
        List<Sentence> lines = lyric.getLyric().getSentences();
        assertFalse(lines.isEmpty());
        for (int i = 1; i < lines.size(); i++) {
            assertTrue(lines.get(i).getStartTimeMs() > lines.get(i - 1).getStartTimeMs());
        }
        assertFalse(lines.get(0).getContent().isEmpty());
    }

    @Test
    public void qrSignInGivesTheAccountAndSignOutEndsIt() {
        IPlayerController player = playingRecommendations();
        IProfileService profile = service(IProfileService.class);
        assertFalse(profile.isAuthorized());
        // Dislike is for signed-in users only.
        ILunaError refused = IPlayingServiceKt.getPlayingService().dislike(current(player), null);
        assertNotNull(refused);

        List<QrCodeStatus> seen = new CopyOnWriteArrayList<>();
        profile.authorize(null, context(), (com.talrabex.biz.profile.IAuthorQRCodeHandler) seen::add, null);
        try {
            waitFor("the sign-in", 60_000, profile::isAuthorized);
            boolean qrShown = false;
            for (QrCodeStatus s : seen) {
                qrShown |= s instanceof QrCodeStatus.Loaded && s.getBitmap() != null;
            }
            assertTrue("no QR code shown: " + seen, qrShown);
            waitFor("my info", () -> "Mira".equals(profile.getAccount().getUser().getNickname()));
            assertFalse(Boolean.TRUE.equals(profile.getAccount().getUser().isVip()));
        } finally {
            signOut(profile);
        }
    }

    @Test
    public void commandServiceHoldsAllCommandsAndAnswersThePlayState() {
        IPlayerController player = playingRecommendations();
        ILunaCommandService commands = ILunaCommandServiceKt.getLunaCommandService();
        for (Object key : List.of(LunaCommandKeys.INSTANCE.getPLAY(), LunaCommandKeys.INSTANCE.getPAUSE(),
                LunaCommandKeys.INSTANCE.getSTOP(), LunaCommandKeys.INSTANCE.getPREVIOUS(), LunaCommandKeys.INSTANCE.getNEXT(),
                LunaCommandKeys.INSTANCE.getSEEK(), LunaCommandKeys.INSTANCE.getSWITCH_PLAY_MODE(),
                LunaCommandKeys.INSTANCE.getMANAGE_FAVORITE(), LunaCommandKeys.INSTANCE.getSEARCH_AND_PLAY(),
                LunaCommandKeys.INSTANCE.getPLAY_FAVORITES(), LunaCommandKeys.INSTANCE.getPLAY_RECENT(),
                LunaCommandKeys.INSTANCE.getPLAY_UGC_PLAYLIST(), LunaCommandKeys.INSTANCE.getQUERY_PLAY_STATE(),
                LunaCommandKeys.INSTANCE.getQUERY_CURRENT_SONG(), LunaCommandKeys.INSTANCE.getQUERY_PLAYLIST(),
                LunaCommandKeys.INSTANCE.getQUERY_PLAY_MODE(), LunaCommandKeys.INSTANCE.getQUERY_PLAY_PROGRESS())) {
            assertTrue("not registered: " + key, commands.getAllCommandKeys().contains(key));
        }
        ICommandResult state = await(commands.executeAsync(LunaCommandKeys.INSTANCE.getQUERY_PLAY_STATE(),
                EmptyCommandParams.INSTANCE));
        assertTrue(state instanceof PlayStateResult);
        assertTrue(((PlayStateResult) state).isPlaying());

        ICommandResult paused = await(commands.executeAsync(LunaCommandKeys.INSTANCE.getPAUSE(), EmptyCommandParams.INSTANCE));
        assertTrue(paused.getSuccess());
        waitFor("paused by the command", () -> paused(player));
    }
}
