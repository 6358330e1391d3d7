package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talrabex.biz.command.EmptyCommandParams;
import com.talrabex.biz.command.ICommandResult;
import com.talrabex.biz.command.ILunaCommandService;
import com.talrabex.biz.command.ILunaCommandServiceKt;
import com.talrabex.biz.command.LunaCommandKeys;
import com.talrabex.biz.command.impl.error.CommandErrorCode;
import com.talrabex.biz.command.params.PlayUGCPlaylistParams;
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

/** The business services as the screens, voice and player reach them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.biz")
public class BizTest extends ProgramTestBase {

    static <T extends com.talrabex.music.open.sdk.api.main.ILunaService> T service(Class<T> type) {
        return ILunaClient.Companion.inst().get(type);
    }


    @Test
    public void signedInUserGetsLikedListsFirstThenOwnPlaylists() {
        agreed();
        IProfileService profile = signIn();
        try {
            List<com.talrabex.music.common.idl.entity.playlist.NetPlaylist> lists = await(service(
                    com.talrabex.biz.playing.playlist.IPlaylistService.class).getAllMyPlaylist(null, 20))
                    .getData().getPlaylists();
            assertEquals(com.talrabex.music.common.idl.entity.playlist.NetPlaylistType.LikedSong,
                    lists.get(0).getBaseInfo().getType());
            assertEquals(com.talrabex.music.common.idl.entity.playlist.NetPlaylistType.DouyinLikedSong,
                    lists.get(1).getBaseInfo().getType());
            boolean own = false;
            for (com.talrabex.music.common.idl.entity.playlist.NetPlaylist p : lists) {
                own |= "Mira's Mix".equals(p.getBaseInfo().getTitle());
            }
            assertTrue(own);
        } finally {
            signOut(profile);
        }
    }




    @Test
    public void membershipIsNotVipAndMemberOnlyTracksStayLocked() {
        agreed();
        IMembershipService membership = service(IMembershipService.class);
        await(membership.fetch(com.talrabex.music.common.idl.network.RequestStrategy.ServerOnly));
        assertFalse(membership.getMembershipCenter().isVip());
        assertFalse(membership.getBenefitCenter().canPlayFullResource(catalogueTrack("Undertow")));
        assertTrue(membership.getBenefitCenter().canPlayFullResource(catalogueTrack("Harbour Song")));
    }

    @Test
    public void purchaseTokenIsPolledAndStaysUnpaid() {
        agreed();
        // As the membership page's getOffersTokens bridge method does.
        com.talrabex.biz.membership.repo.MembershipRepo repo = com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
                .INSTANCE.getPlugin(com.talrabex.biz.membership.repo.MembershipRepo.class);
        String token = await(repo.getOffersToken(new com.talrabex.biz.membership.net.NetGetOffersTokensRequest("offer-1", null)))
                .getData().getToken();
        assertFalse(token.isEmpty());
        List<com.talrabex.biz.membership.net.NetTokenStatus> statuses = new CopyOnWriteArrayList<>();
        com.talrabex.biz.membership.view.OfferTokenPollingHelper polling = com.talrabex.biz.membership.view.OfferTokenPollingHelper.INSTANCE;
        polling.setCallback((snapshot, polled, status) -> {
            statuses.add(status);
            return kotlin.Unit.INSTANCE;
        });
        polling.start("offer-1", token);
        try {
            waitFor("a polled token status", 30_000, () -> !statuses.isEmpty());
            assertFalse(statuses.contains(com.talrabex.biz.membership.net.NetTokenStatus.TokenStatusFinished));
            assertFalse(service(IMembershipService.class).getMembershipCenter().isVip());
        } finally {
            polling.stop();
            polling.release();
        }
    }


    @Test
    public void sceneModesComeFromTheFeedModeAnswer() {
        agreed();
        List<NetFeedModeBlock> blocks = await(IPlayingServiceKt.getPlayingService().getFeedModeResponse())
                .getData().getFeedModeBlock();
        assertEquals("Scenes", blocks.get(0).getTitle());
        assertEquals(3, blocks.get(0).getFeedMode().size());
    }

    @Test
    public void reportReasonsFollowTheReportTypeAndAReportIsTaken() {
        agreed();
        IReportService report = service(IReportService.class);
        assertEquals(List.of(1, 2, 3), codes(await(report.getReportReason(NetReportType.TRACK))));
        assertEquals(List.of(21, 22), codes(await(report.getReportReason(NetReportType.USER))));
        await(report.report("t103", NetReportType.TRACK, 1, "wrong words", null));
    }

    static List<Integer> codes(NetGetReportReasonResponseData data) {
        List<Integer> out = new ArrayList<>();
        for (NetReportReason r : data.getReportReasons()) {
            out.add(r.getCode());
        }
        return out;
    }

    @Test
    public void playsOfASignedInUserShowInHisRecentList() {
        agreed();
        IProfileService profile = signIn();
        try {
            IPlayerController player = playingRecommendations();
            java.util.Set<String> played = new java.util.HashSet<>();
            waitFor("a play in the recent list", 40_000, () -> {
                played.add(((TrackPlayable) current(player)).getTrack().getBaseInfo().getId());
                List<com.talrabex.biz.profile.net.NetPlayedMediaResource> media =
                        await(profile.getMyRecentPlayMedia(null, 20, null, null)).getData().getMedia();
                if (media != null) {
                    for (com.talrabex.biz.profile.net.NetPlayedMediaResource m : media) {
                        if (played.contains(m.getMedia().getMediaId())) {
                            return true;
                        }
                    }
                }
                passTime(500);
                return false;
            });
        } finally {
            signOut(profile);
        }
    }

    @Test
    public void recommendationFeedPlaysOnPastItsSecondPage() {
        IPlayerController player = playingRecommendations();
        // Pages of 6 three-second tracks: 13 track changes need a third page and more.
        IQueueItem[] last = {current(player)};
        int[] changes = {0};
        waitFor("13 tracks of the feed", 90_000, () -> {
            IQueueItem now = current(player);
            if (now != null && now != last[0]) {
                last[0] = now;
                changes[0]++;
            }
            return changes[0] >= 13 && playing(player);
        });
    }

    @Test
    public void personalisedRecommendationSettingIsStoredForTheUser() {
        agreed();
        IProfileService profile = signIn();
        try {
            boolean before = profile.isPersonalizedRecommendEnable();
            await(profile.setPersonalizedRecommend(!before));
            assertEquals(!before, profile.isPersonalizedRecommendEnable());
            await(profile.setPersonalizedRecommend(before));
            assertEquals(before, profile.isPersonalizedRecommendEnable());
        } finally {
            signOut(profile);
        }
    }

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
    public void aLyricLineAndTheNoLyricsHintAreOfTheirOwnKinds() {
        ArrayList<Sentence> lines = new ArrayList<>();
        new com.talrabex.biz.playing.lyrics.lrc.LrcLyricParser().parseLyric(
                com.talrabex.music.common.idl.entity.track.lyric.NetLyricType.LRC, lines, "[00:01.00]Harbour lights", null, 3000, null);
        Sentence hint = com.talrabex.biz.playing.lyrics.LyricExtKt.getLyricsPrefixSentences(
                new com.talrabex.music.common.idl.entity.track.NetTrack(), null).get(0);
        assertNotEquals(com.talrabex.biz.playing.lyrics.LyricType.Companion.getUNKNOWN(), lines.get(0).getType());
        assertNotEquals(lines.get(0).getType(), hint.getType());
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

    @Test
    public void ugcPlaylistCommandPastTheUsersListsFailsAtOnce() {
        agreed();
        IProfileService profile = signIn();
        try {
            // Mira has three lists (two liked lists and "Mira's Mix"): index 3 is past them.
            long start = System.currentTimeMillis();
            ICommandResult result = await(ILunaCommandServiceKt.getLunaCommandService().executeAsync(
                    LunaCommandKeys.INSTANCE.getPLAY_UGC_PLAYLIST(), new PlayUGCPlaylistParams(null, 3)));
            long took = System.currentTimeMillis() - start;
            assertFalse(result.getSuccess());
            assertEquals(result.toDebugString(), CommandErrorCode.ERROR_NO_CUSTOM_PLAYLIST_FOUND, result.getErrorCode());
            assertTrue("answered after " + took + " ms", took < 5_000);
        } finally {
            signOut(profile);
        }
    }
}
