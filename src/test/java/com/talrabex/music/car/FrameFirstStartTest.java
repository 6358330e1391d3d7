package com.talrabex.music.car;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.music.service.core.privacy.CubeUserPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The first start of the program: a process of its own, with no consent stored by an earlier test. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.frame.firststart")
public class FrameFirstStartTest extends ProgramTestBase {

    @Test
    public void agreementDeclineLeavesAgreeEntersHomeAndTheNextStartSkipsIt() {
        try (ActivityController<MainActivity> first = launch()) {
            waitForScreen(first.get(), "navigation_agreement_flow/agreementFragment");
            first.get().findViewById(com.talrabex.music.car.home_impl.R.id.btn_agreement_unused).performClick();
            assertTrue(first.get().isFinishing());
            assertFalse(CubeUserPrivacy.isPolicyPermitted());
        }
        try (ActivityController<MainActivity> second = launch()) {
            MainActivity activity = second.get();
            waitForScreen(activity, "navigation_agreement_flow/agreementFragment");
            activity.findViewById(com.talrabex.music.car.home_impl.R.id.btn_agreement_agree).performClick();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            assertTrue(CubeUserPrivacy.isPolicyPermitted());
            waitFor("the business start", () -> com.talrabex.music.open.sdk.api.main.ILunaClient.Companion.inst().isInitialized());
        }
        try (ActivityController<MainActivity> third = launch()) {
            waitForScreen(third.get(), "navigation_home_flow/homeFragment");
        }
    }
}
