package com.talrabex.music.car;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.talrabex.biz.playing.IPlayingServiceKt;
import com.talrabex.biz.profile.IProfileService;
import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.player.api.playercontroller.IPlayerController;
import com.talrabex.player.api.queue.item.IQueueItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The commerce screens fed by the API stand-in: the immersive-quality upsell and the campaign entrance. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.commerce")
public class CommerceTest extends ProgramTestBase {

    @Test
    public void immersiveUpsellShowsForATrackWithImmersiveSoundAndOpensTheQualityPanel() {
        IPlayerController player = playingRecommendations();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            IQueueItem item = IPlayingServiceKt.getPlayingService().trackToQueueItem(catalogueTrack("Open Road"));
            onPlayer(player, () -> {
                player.insertToNext(Collections.singletonList(item));
                player.playNext(com.talrabex.player.api.model.PlayReason.ClickPlayButton.INSTANCE);
                return true;
            });
            waitFor("the immersive upsell", () -> dialogHolding(activity, "Immersive sound") != null);
            tapText(dialogHolding(activity, "Immersive sound"), "Try immersive sound");
            waitForScreen(activity, "main_nav_graph/songSoundSettingDialogFragment");
            // The member-only quality stays refused.
            com.talrabex.biz.playing.player.mediaplayer.quality.IOpenSdkQualityManager quality =
                    IPlayingServiceKt.getPlayingService().getQualityManager();
            onPlayer(player, () -> true);
            assertNotEquals(quality.getImmersiveUserSelectedQuality(), quality.getUserSelectedQuality());
        }
    }

    @Test
    public void signedInTheCampaignEntranceShowsAndItsCalendarListsTheDays() {
        agreed();
        IProfileService profile = signIn();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            waitForText(activity, "Daily rewards");
            tapText(activity, "Daily rewards");
            waitFor("the campaign calendar", () -> dialogHolding(activity, "A free SVIP day, every day") != null);
            View calendar = dialogHolding(activity, "A free SVIP day, every day");
            waitFor("the calendar's days", () -> findText(calendar, "3 days SVIP") != null);
            assertNotNull(findText(calendar, "2 days SVIP"));
            tapText(calendar, "Open membership");
            waitForScreen(activity, "navigation_membership_flow/membershipCenterDialog");
        } finally {
            signOut(profile);
        }
    }
}
