package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.music.car.common.utils.ToastUtils;
import com.talrabex.music.service.core.privacy.CubeUserPrivacy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import java.util.List;

/**
 * Tests of FrameScreensTest whose jobs do not work yet: left out of the build (pom.xml) until they pass.
 */
public class FrameScreensPendingTest extends FrameScreensTest {

    @Test
    public void shortLyricsShowTheLineOfThePlayingTrack() {
        playingRecommendations();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            // The lines of the catalogue's lyrics.
            List<String> lyricLines = List.of(
                    "Wheels on the morning road", "Sun on the dashboard glow", "Nowhere we have to go",
                    "City lights are calling", "Every street is falling into place", "Ropes and gulls and harbour song",
                    "The tide will carry us along", "Pulled beneath the undertow", "Further than the lanterns go",
                    "Green light through the fern", "Every leaf has time to turn", "Slow rain on the window",
                    "Counting every drop we know", "Taking the long way home", "Radio low and we're alone",
                    "Static where the signal was", "Open road and open sky", "Let the miles go rolling by");
            waitFor("a lyric line on the player page", () -> {
                for (String text : ScreenText.visibleTexts(activity)) {
                    for (String line : lyricLines) {
                        if (text.contains(line)) {
                            return true;
                        }
                    }
                }
                return false;
            });
        }
    }

    @Test
    public void loginDialogSignsTheUserInAndTellsTheCaller() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            androidx.fragment.app.Fragment host = activity.getSupportFragmentManager()
                    .findFragmentById(com.talrabex.music.car.app.framework.R.id.nav_host_fragment);
            Box<com.talrabex.music.car.account.model.LoginResult> result = new Box<>();
            com.talrabex.music.car.account.AccountManager.INSTANCE.login(
                    host.getChildFragmentManager().getPrimaryNavigationFragment(), null,
                    r -> { result.set(r); return kotlin.Unit.INSTANCE; });
            waitForScreen(activity, "navigation_account_flow/loginDialogFragment");
            try {
                // The sign-in host's stand-in confirms the shown QR code on its second poll.
                waitFor("the login result", 60_000, () -> result.value != null);
                assertTrue(result.value.getSuccess());
                assertTrue(com.talrabex.music.car.account.AccountManager.INSTANCE.isLogin());
                waitForScreen(activity, "navigation_home_flow/homeFragment");
            } finally {
                com.talrabex.music.car.account.AccountManager.INSTANCE.logout();
                waitFor("the logout", () -> !com.talrabex.music.car.account.AccountManager.INSTANCE.isLogin());
            }
        }
    }

    @Test
    public void membershipCentreOpensTheLocalMembershipPage() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            androidx.fragment.app.Fragment home = activity.getSupportFragmentManager()
                    .findFragmentById(com.talrabex.music.car.app.framework.R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            com.talrabex.music.car.account.ui.MembershipCenterDialog.Companion.open(home, "home", null);
            waitForScreen(activity, "navigation_membership_flow/membershipCenterDialog");
            String host = System.getProperty("luna.api.host");
            Box<WebView> page = new Box<>();
            waitFor("the membership page from " + host, () -> {
                for (android.view.Window w : windows(activity)) {
                    WebView web = findWebView(w.getDecorView());
                    String loaded = web == null ? null : shadowOf(web).getLastLoadedUrl();
                    if (loaded != null && loaded.startsWith(host + "/vip-center")) {
                        page.set(web);
                        return true;
                    }
                }
                return false;
            });
            // The host's web listener keeps the membership centre's own links in the page and sends others out.
            android.webkit.WebViewClient client = shadowOf(page.value).getWebViewClient();
            assertFalse("a membership centre link left the page",
                    client.shouldOverrideUrlLoading(page.value, request(host + "/vip-center?tab=offers")));
            assertTrue(client.shouldOverrideUrlLoading(page.value, request("https://pay.example.org/checkout")));
        }
    }

    @Test
    @Config(instrumentedPackages = "com.talrabex.stub.sandbox.frame.firststart")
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
