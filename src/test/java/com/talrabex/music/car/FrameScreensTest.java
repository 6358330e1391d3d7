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

/** The start chain's screens: agreement, album and artist pages, lyrics, settings, toasts. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.frame")
public class FrameScreensTest extends ProgramTestBase {


    @Test
    public void albumLinkOpensThePlaylistWithItsTracks() {
        agreed();
        try (ActivityController<MainActivity> controller = open("byted://deeplink/album/p401?type=3&owner_id=710002")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_album_flow/albumFragment");
            waitForText(activity, "Road Trip");
            waitForText(activity, "Morning Drive");
            waitForText(activity, "Open Road");
        }
    }

    @Test
    public void tapOnTheCoverDescriptionOpensTheBriefIntroduction() {
        agreed();
        try (ActivityController<MainActivity> controller = open("byted://deeplink/album/p401?type=3&owner_id=710002")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_album_flow/albumFragment");
            waitForText(activity, "Songs for the highway");
            tapText(activity, "Songs for the highway");
            waitForScreen(activity, "main_nav_graph/briefIntroductionFragment");
            waitFor("the brief introduction with the full text", () -> {
                for (android.view.Window w : windows(activity)) {
                    View tv = w == activity.getWindow() ? null
                            : w.getDecorView().findViewById(com.talrabex.music.car.album_impl.R.id.tv);
                    if (tv != null && tv.isShown()
                            && "Songs for the highway".contentEquals(((android.widget.TextView) tv).getText())) {
                        return true;
                    }
                }
                return false;
            });
        }
    }

    @Test
    public void artistLinkOpensTheArtistWithHisSongs() {
        agreed();
        try (ActivityController<MainActivity> controller = open("byted://deeplink/artist/a203")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_artist_flow/artistFragment");
            waitForText(activity, "Fern Hollow");
            waitForText(activity, "Slow Rain");
        }
    }

    @Test
    public void settingsShowTheGuestEntriesAndOpenAbout() {
        agreed();
        try (ActivityController<MainActivity> controller = open("byted://link/settings/main")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_settings_flow/settingsMainFragment");
            String about = activity.getString(com.talrabex.music.car.settings.R.string.settings_str_function_title_about);
            waitForText(activity, about);
            List<String> texts = ScreenText.visibleTexts(activity);
            assertFalse("a guest sees account entries", texts.contains(
                    activity.getString(com.talrabex.music.car.settings.R.string.settings_str_function_title_unregister_account)));
            tapText(activity, about);
            waitForScreen(activity, "navigation_settings_flow/settingsAboutFragment");
        }
    }

    @Test
    public void settingsWebLinkShowsItsTitleAndLoadsTheDecodedAddress() {
        agreed();
        String url = System.getProperty("luna.api.host") + "/static/help.html";
        try (ActivityController<MainActivity> controller = openSettingsWeb(url)) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_settings_flow/settingsWebFragment");
            waitForText(activity, "Driving help");
            loadedWebView(activity, url);
        }
    }

    /** Opens the settings web page titled "Driving help" for the address, encoded as the settings page encodes its links. */
    static ActivityController<MainActivity> openSettingsWeb(String url) {
        return open("byted://link/settings/web?page_title=Driving%20help"
                + "&web_url_encoded=" + android.net.Uri.encode(com.talrabex.music.car.settings.page.web.WebExtKt.encode(url)));
    }

    /** The page's WebView, once it has loaded the address. */
    static WebView loadedWebView(MainActivity activity, String url) {
        Box<WebView> web = new Box<>();
        waitFor("the page loaded", () -> {
            web.set(findWebView(activity.getWindow().getDecorView()));
            String loaded = web.value == null ? null : shadowOf(web.value).getLastLoadedUrl();
            return loaded != null && loaded.startsWith(url);
        });
        return web.value;
    }

    @Test
    public void settingsWebPageStaysShownWhenOnlyAnImageOnItFailsToLoad() {
        agreed();
        String url = System.getProperty("luna.api.host") + "/static/help.html";
        try (ActivityController<MainActivity> controller = openSettingsWeb(url)) {
            WebView web = loadedWebView(controller.get(), url);
            android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
            // The engine reports the page finished, then an image of it that is missing.
            client.onPageFinished(web, url);
            passTime(1500);
            assertEquals("the finished page is shown", View.VISIBLE, web.getVisibility());
            android.webkit.WebResourceRequest image = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                    getClass().getClassLoader(), new Class<?>[] {android.webkit.WebResourceRequest.class},
                    (proxy, method, args) -> method.getName().equals("getUrl") ? android.net.Uri.parse(url + "/missing.png") : Boolean.FALSE);
            client.onReceivedError(web, image, new android.webkit.WebResourceError() {
                @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND; }
                @Override public CharSequence getDescription() { return "not found"; }
            });
            passTime(1500);
            assertEquals("the page is still shown", View.VISIBLE, web.getVisibility());
        }
    }

    @Test
    public void personaliseToggleStoresTheUsersChoice() {
        agreed();
        com.talrabex.biz.profile.IProfileService profile = signIn();
        try (ActivityController<MainActivity> controller = open("byted://link/settings/personalize")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_settings_flow/settingsPersonalizeFragment");
            com.talrabex.music.car.account.AccountManager account = com.talrabex.music.car.account.AccountManager.INSTANCE;
            boolean before = account.isPersonalizedRecommendEnable();
            // Off to on at once; on to off asks first.
            tapToggle(activity, before);
            if (before) {
                confirmDialog(activity);
            }
            waitFor("the choice stored", () -> account.isPersonalizedRecommendEnable() != before
                    && profile.isPersonalizedRecommendEnable() != before);
            tapToggle(activity, !before);
            if (!before) {
                confirmDialog(activity);
            }
            waitFor("the choice stored back", () -> account.isPersonalizedRecommendEnable() == before
                    && profile.isPersonalizedRecommendEnable() == before);
        } finally {
            signOut(profile);
        }
    }

    /** Taps the toggle once the page shows the state expected (the toggle tells the action a tap performs). */
    private static void tapToggle(MainActivity activity, boolean on) {
        String action = activity.getString(on
                ? com.talrabex.music.car.settings.R.string.settings_accessibility_personalize_state_disable
                : com.talrabex.music.car.settings.R.string.settings_accessibility_personalize_state_enable);
        Box<View> toggle = new Box<>();
        waitFor("the personalise toggle " + (on ? "on" : "off"), () -> {
            View v = activity.getWindow().getDecorView().findViewById(
                    com.talrabex.music.car.settings.R.id.iv_item_settings_function_toggle);
            toggle.set(v);
            return v != null && v.isShown() && action.contentEquals(v.getContentDescription());
        });
        toggle.value.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void confirmDialog(MainActivity activity) {
        String ok = activity.getString(com.talrabex.music.car.common.R.string.soda_dialog_text_default_btn_1);
        waitFor("the confirm dialog", () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), ok) != null;
        });
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok);
    }

    @Test
    public void driveLimitCoversThePersonalisePageWhileDriving() {
        agreed();
        com.talrabex.music.car.adaption.drivelimit.DefaultDriveLimitManager limit =
                (com.talrabex.music.car.adaption.drivelimit.DefaultDriveLimitManager)
                        com.talrabex.music.car.adaption.framework.PlatformLoader.INSTANCE.getPlatform().getDriveLimitManager();
        try (ActivityController<MainActivity> controller = open("byted://link/settings/personalize")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_settings_flow/settingsPersonalizeFragment");
            View root = activity.getWindow().getDecorView();
            View content = root.findViewById(com.talrabex.music.car.settings.R.id.sv_text);
            View cover = root.findViewById(com.talrabex.music.car.common.R.id.common_drive_limit_container);
            waitFor("the page's text", () -> content.isShown() && !cover.isShown());
            limit.emulateDriveLimit(true);
            waitFor("the drive-limit view over the text", () -> cover.isShown() && !content.isShown());
            limit.emulateDriveLimit(false);
            waitFor("the text back after the drive", () -> content.isShown() && !cover.isShown());
        } finally {
            limit.emulateDriveLimit(false);
        }
    }

    /** Opens the membership centre from home as the home screen does; the page's web view once it has loaded. */
    static WebView openMembershipPage(MainActivity activity) {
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
        return page.value;
    }

    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }




    /** A link the page follows. */
    static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            @Override
            public android.net.Uri getUrl() {
                return android.net.Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public java.util.Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }

    @Test
    public void viewsInflatedWithColourAttributesShowThemFromTheStart() {
        android.content.Context ctx = context();
        org.robolectric.android.AttributeSetBuilder icons = org.robolectric.Robolectric.buildAttributeSet()
                .addAttribute(com.talrabex.music.car.common.R.attr.checkedIcon, "@string/common_svip")
                .addAttribute(com.talrabex.music.car.common.R.attr.uncheckedIcon, "@string/common_music_need_pay")
                .addAttribute(com.talrabex.music.car.common.R.attr.checkedColor, "#FF112233")
                .addAttribute(com.talrabex.music.car.common.R.attr.uncheckedColor, "#FF445566");
        android.widget.TextView unchecked = new com.talrabex.music.car.lyrics_impl.iconfont.CheckIconFontView(ctx, icons.build());
        assertEquals(0xFF445566, unchecked.getCurrentTextColor());
        android.widget.TextView checked = new com.talrabex.music.car.common.ui.iconfont.CheckIconFontView(ctx,
                icons.addAttribute(com.talrabex.music.car.common.R.attr.checked, "true").build());
        assertEquals(0xFF112233, checked.getCurrentTextColor());

        // A gradient fixed to night mode starts from the night colour.
        com.talrabex.music.car.common.ui.widget.gradient.AppGradientBackgroundView night =
                new com.talrabex.music.car.common.ui.widget.gradient.AppGradientBackgroundView(ctx, org.robolectric.Robolectric.buildAttributeSet()
                        .addAttribute(com.talrabex.music.car.common.R.attr.isFixNightMode, "true").build());
        night.layout(0, 0, 400, 300);
        assertEquals(androidx.core.content.ContextCompat.getColor(ctx, com.talrabex.music.car.styles.R.color.soda_color_primary_7_fix),
                android.graphics.Color.parseColor(night.getGradientData().getGradientItemList().get(0).getColor()));
    }

    @Test
    public void bottomDialogShowsAtTheBottomOfTheScreen() {
        agreed();
        try (ActivityController<androidx.fragment.app.FragmentActivity> controller =
                     org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup()) {
            com.talrabex.music.car.common.ui.dialog.BaseBottomDialogFragment dialog =
                    new com.talrabex.music.car.common.ui.dialog.BaseBottomDialogFragment();
            dialog.showNow(controller.get().getSupportFragmentManager(), "bottom");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(android.view.Gravity.BOTTOM, dialog.getDialog().getWindow().getAttributes().gravity);
        }
    }

    @Test
    public void toastShowsTheTextThroughThePlatform() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            ToastUtils.INSTANCE.show("Added to liked songs", activity);
            waitFor("the toast", () -> "Added to liked songs".equals(ShadowToast.getTextOfLatestToast()));
            int shown = ShadowToast.shownToastCount();
            ToastUtils.INSTANCE.show("", activity);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("an empty message is no toast", shown, ShadowToast.shownToastCount());
        }
    }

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
    public void loginDialogSignsInWithAReloadedCodeAfterTheFirstExpired() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            androidx.fragment.app.Fragment host = activity.getSupportFragmentManager()
                    .findFragmentById(com.talrabex.music.car.app.framework.R.id.nav_host_fragment);
            // The stand-in's QR codes last no time: the first code shown is expired on its first poll.
            com.google.gson.JsonObject ttl = lifetimes();
            long lifetime = ttl.get("qr_code").getAsLong();
            ttl.addProperty("qr_code", 0);
            Box<com.talrabex.music.car.account.model.LoginResult> result = new Box<>();
            com.talrabex.music.car.account.AccountManager.INSTANCE.login(
                    host.getChildFragmentManager().getPrimaryNavigationFragment(), null,
                    r -> { result.set(r); return kotlin.Unit.INSTANCE; });
            try {
                waitFor("the reload button", () -> dialogHolding(activity, "Profile qr code reload hint") != null);
                ttl.addProperty("qr_code", lifetime);
                // The click guard drops taps in the device's first second of uptime.
                passTime(1_000);
                tapText(dialogHolding(activity, "Profile qr code reload hint"), "Profile qr code reload hint");
                waitFor("the login result", 60_000, () -> result.value != null && result.value.getSuccess());
                assertTrue(com.talrabex.music.car.account.AccountManager.INSTANCE.isLogin());
                waitForScreen(activity, "navigation_home_flow/homeFragment");
            } finally {
                ttl.addProperty("qr_code", lifetime);
                com.talrabex.music.car.account.AccountManager.INSTANCE.logout();
                waitFor("the logout", () -> !com.talrabex.music.car.account.AccountManager.INSTANCE.isLogin());
            }
        }
    }

    /** The stand-in's lifetimes (catalogue.json's ttl_seconds), which it reads at each request. */
    private static com.google.gson.JsonObject lifetimes() {
        Object server = org.robolectric.util.ReflectionHelpers.getStaticField(com.talrabex.stub.server.ApiServer.class, "instance");
        Object catalogue = org.robolectric.util.ReflectionHelpers.getField(server, "catalogue");
        return ((com.google.gson.JsonObject) org.robolectric.util.ReflectionHelpers.getField(catalogue, "root"))
                .getAsJsonObject("ttl_seconds");
    }

    @Test
    public void membershipCentreOpensTheLocalMembershipPage() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            WebView page = openMembershipPage(activity);
            String host = System.getProperty("luna.api.host");
            // The host's web listener keeps the membership centre's own links in the page and sends others out.
            android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
            assertFalse("a membership centre link left the page",
                    client.shouldOverrideUrlLoading(page, request(host + "/vip-center?tab=offers")));
            assertTrue(client.shouldOverrideUrlLoading(page, request("https://pay.example.org/checkout")));
        }
    }
}
