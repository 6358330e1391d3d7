package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;

import com.talrabex.music.car.adaption.framework.AppLifecycle;
import com.talrabex.music.car.app.framework.ui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The app's first activity in a process of its own: screen adaption and the process lifecycle. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.carplatform.lifecycle")
public class CarPlatformLifecycleTest extends ProgramTestBase {

    @Test
    public void screenDensityFitsTheCarScreenAndTheAppIsForeground() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            // 1920x1080 px at 16:9 fits the landscape base height of 540: density 2.
            assertEquals(2.0f, controller.get().getResources().getDisplayMetrics().density, 0.01f);
            waitFor("the app in the foreground", () -> AppLifecycle.INSTANCE.isForeground());
        }
    }
}
