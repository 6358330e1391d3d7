package com.talrabex.music.car;

import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.player.api.playercontroller.IPlayerController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home screen on a cold start: a process of its own, whose launch has not auto-played yet. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.screens.coldstart")
public class ScreensColdStartTest extends ProgramTestBase {

    @Test
    public void homeOpensTheMusicTabAndAutoPlaysTheFeedOnTheSongPage() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            IPlayerController player = mainPlayer();
            waitFor("the cold-start auto-play", () -> playing(player) && current(player) != null);
            // The player page of the music tab shows the playing track.
            waitFor("the playing track on the song page",
                    () -> ScreenText.visibleTexts(activity).contains(current(player).getTitle().toString()));
        }
    }
}
