package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.talrabex.music.car.app.framework.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start-up popup: a process of its own, in which no popup has shown yet. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.startupdialog")
public class StartupDialogTest extends ProgramTestBase {

    @Test
    public void theVersionNoticeShowsOnceAtStartAndItsButtonClosesIt() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            waitFor("the version notice", () -> ShadowDialog.getLatestDialog() != null
                    && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Version 1.1 is ready") != null);
            Dialog notice = ShadowDialog.getLatestDialog();
            tapText(notice.getWindow().getDecorView(), "Got it");
            assertFalse(notice.isShowing());
            controller.pause().resume();
            passTime(1_000);
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        }
    }
}
