package com.talrabex.music.car;

import android.os.Looper;

import com.talrabex.music.car.app.framework.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, its host: the API server stand-in on this machine and the car's
 * services (ProgramTestBase), the application from the manifest, MainActivity as the launcher starts it;
 * prints what the screen shows, then exits. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram extends ProgramTestBase {

    @Test
    public void start() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = controller.get();
            System.out.println("=== screen: " + ScreenText.destination(activity,
                    com.talrabex.music.car.app.framework.R.id.nav_host_fragment));
            for (String text : ScreenText.visibleTexts(activity)) {
                System.out.println("  " + text);
            }
        }
    }
}
